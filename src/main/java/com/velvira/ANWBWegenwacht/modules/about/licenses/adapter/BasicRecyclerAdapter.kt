/*
 * Draws a list of ViewItem objects in a RecyclerView, where each item names its own layout and
 * fills in its own view.
 */
package com.velvira.ANWBWegenwacht.modules.about.licenses.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class BasicRecyclerAdapter(
    private var items: List<ViewItem> = listOf(),
) : RecyclerView.Adapter<BasicRecyclerAdapter.ViewHolder>() {

    fun replaceItems(items: List<ViewItem>) {
        this.items = items
        // Any replacement redraws every row, because no per-item difference is worked out.
        notifyDataSetChanged()
    }

    // The layout resource of each item doubles as its view type
    override fun getItemViewType(position: Int): Int {
        return items[position].resource
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType is the layout resource returned by getItemViewType, so it can be inflated
        // directly; attachToRoot is false because RecyclerView attaches the view itself.
        return ViewHolder(layoutInflater.inflate(viewType, parent, false))
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items[position].bind(holder.itemView)
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView)
}
