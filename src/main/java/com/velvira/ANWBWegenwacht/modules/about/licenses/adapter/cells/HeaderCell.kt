/*
 * A header row that uses the licenses header layout; binding leaves the inflated view unchanged.
 */
package com.velvira.ANWBWegenwacht.modules.about.licenses.adapter.cells

import android.view.View
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.modules.about.licenses.adapter.ViewItem

class HeaderCell : ViewItem(R.layout.licenses_list_header) {
    override fun bind(view: View) {
        // Nothing to do
    }
}
