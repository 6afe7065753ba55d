package app.myproducts

import androidx.compose.runtime.Composable
import w.l_2

object PreviewSamples {
    /**
     * Both lambdas render nothing, so a preview shows only the surrounding layout.
     */
    val previewContent: @Composable l_2.() -> Unit = {}
    val previewSecondary: @Composable l_2.() -> Unit = {}
}
