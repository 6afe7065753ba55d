/*
 * Forces the hosting activity's window to full brightness or back to the system setting, finding
 * that activity by unwrapping context wrappers.
 */
package app.platform

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ScreenBrightness {
    fun Context.applyScreenBrightness(isScreenBright: Boolean) {
        val activity = findActivity()

        activity?.window?.let { window ->
            window.attributes = window.attributes?.also {
                // -1f clears the override so the user's brightness applies; reassigning attributes
                // makes the window apply it.
                it.screenBrightness = if (isScreenBright) 1f else -1f
            }
        }
    }

    fun Context.findActivity(): Activity? {
        var currentContext = this

        while (true) {
            val thisContext = currentContext

            if (thisContext is Activity) return thisContext
            currentContext = (thisContext as? ContextWrapper)?.baseContext ?: break
        }

        return null
    }
}
