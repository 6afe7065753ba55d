package app.calbetec

import about.ArrowIcon
import androidx.compose.runtime.Composable
import app.theme.DividerPreviews

/**
 * Kept in an object so every button shares one lambda instance.
 */
internal object CalbeTecSingletons {
    // Button content: an arrow icon framed by two small dividers
    val content: @Composable () -> Unit = {
        DividerPreviews.DividerSmall()
        ArrowIcon()
        DividerPreviews.DividerSmall()
    }
}
