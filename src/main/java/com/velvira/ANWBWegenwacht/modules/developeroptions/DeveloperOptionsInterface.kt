/*
 * Declares whether a developer-options screen is offered and how to open it from a Context.
 */
package com.velvira.ANWBWegenwacht.modules.developeroptions

import android.content.Context

interface DeveloperOptionsInterface {
    fun isAvailable(): Boolean
    fun launch(context: Context)
}
