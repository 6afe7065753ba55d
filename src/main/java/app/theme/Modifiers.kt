package app.theme

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size

/**
 * Pre-configured Modifier extensions built from the [Dimens] tokens.
 */
object Modifiers {
    /** Horizontal padding of 16dp and vertical padding of 12dp. */
    fun Modifier.paddingDefault(): Modifier = this.padding(horizontal = Dimens.spacingMedium, vertical = Dimens.spacingSmall)

    /** Padding of 24dp on all sides. */
    fun Modifier.paddingAllLarge(): Modifier = this.padding(Dimens.paddingLarge)

    /** Applies the 20dp size token. */
    fun Modifier.sizeMedium(): Modifier = this.size(Dimens.sizeMedium)

    /** Padding of 16dp on all sides. */
    fun Modifier.paddingAllMedium(): Modifier = this.padding(Dimens.paddingMedium)

    /** Applies the 16dp size token. */
    fun Modifier.sizeSmall(): Modifier = this.size(Dimens.sizeSmall)

    /** Bottom padding of the border width (1dp). */
    fun Modifier.paddingBottomBorder(): Modifier = this.padding(bottom = Dimens.borderWidth)
}
