package app.calbetec

import about.showArrowIcon
import androidx.compose.runtime.Composable
import app.theme.Spacers

/**
 * Kept in an object so every button shares one lambda instance.
 */
internal object CalbeTecSingletons {
    // Button content: an arrow icon framed by two small dividers
    val content: @Composable () -> Unit = {
        Spacers.CrossSpacerMedium()
        showArrowIcon()
        Spacers.CrossSpacerMedium()
    }
}
