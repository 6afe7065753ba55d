/*
 * Holds a shared empty column-content lambda used as the default subpage body.
 */
package app.myaccount

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object SubpageComposables {
    val defaultContent: @Composable ColumnScope.() -> Unit = {
        // Empty
    }
}
