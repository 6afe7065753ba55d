/*
 * A list row: a layout resource plus the code that binds its view.
 */
package com.velvira.ANWBWegenwacht.modules.about.licenses.adapter

import android.view.View

abstract class ViewItem(val resource: Int) {
    abstract fun bind(view: View)
}
