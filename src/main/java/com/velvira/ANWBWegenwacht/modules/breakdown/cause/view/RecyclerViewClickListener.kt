/*
 * Callback for a click on an item, handing over that item's data.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.view

interface RecyclerViewClickListener<in ViewModel> {
    fun onClick(data: ViewModel)
}
