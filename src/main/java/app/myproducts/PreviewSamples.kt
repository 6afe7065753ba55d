/*
 * Holds two empty ColumnScope composable lambdas that render nothing, for use as content slots.
 */
package app.myproducts

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope

object PreviewSamples {
    val previewContent: @Composable ColumnScope.() -> Unit = {}
    val previewSecondary: @Composable ColumnScope.() -> Unit = {}
}
