/*
 * Supplies a developer-options entry that is never available and whose launch does nothing.
 */
package com.velvira.ANWBWegenwacht.modules.developeroptions

import android.content.Context

object DeveloperOptions : DeveloperOptionsInterface {
    override fun isAvailable(): Boolean {
        return false
    }

    override fun launch(context: Context) {
    }
}
