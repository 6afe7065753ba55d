/*
 * A list row that shows one license name and passes that name to a callback when the name is
 * tapped.
 */
package com.velvira.ANWBWegenwacht.modules.about.licenses.adapter.cells

import android.view.View
import android.widget.TextView
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.modules.about.licenses.adapter.ViewItem

class ItemCell(
    private val data: String,
    private val listener: (licenseName: String) -> Unit,
) : ViewItem(R.layout.licenses_list_item) {

    override fun bind(view: View) {
        // The !! throws if the layout has no license_name TextView.
        val textView = view.findViewById<TextView>(R.id.license_name)!!
        textView.text = data
        textView.setOnClickListener {
            listener(data)
        }
    }
}
