/*
 * Feeds a list of BulletView.ViewModel entries to a RecyclerView, one BulletView per row.
 */
package bulletlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class BulletViewAdapter(bulletViewItems: List<BulletView.ViewModel>): RecyclerView.Adapter<BulletViewAdapter.BulletViewHolder>() {

    private val initialItems = bulletViewItems

    private var items = bulletViewItems

    /**
     * Assigning replaces the whole list and calls notifyDataSetChanged, so every visible row
     * rebinds.
     */
    var data
        get() = items
        set(value) {
            this.items = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulletViewHolder {
        // Rows are built from the context alone, with no XML attributes, so each shows the default
        // model until it is bound.
        return BulletView(parent.context).let(::BulletViewHolder)
    }

    override fun onBindViewHolder(holder: BulletViewHolder, position: Int) {
        holder.bulletView.data = items[position]
    }

    override fun getItemCount() = items.count()

    class BulletViewHolder(val bulletView: BulletView): RecyclerView.ViewHolder(bulletView)
}
