/*
 * Wraps the Dimens spacing tokens in composable Spacer calls, so layouts insert fixed gaps by
 * name; the height variants separate items stacked vertically and the two width variants separate
 * items placed side by side.
 */
package app.theme

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width

/**
 * Fixed-size spacers built from the [Dimens] tokens.
 */
object Spacers {
    @Composable
    fun SpacerLarge() {
        // Only the height is set and the width stays zero, so this gap works in a Column but adds
        // no space between Row items.
        Spacer(Modifier.height(Dimens.spacingLarge))
    }

    // Sets the width instead of the height.
    @Composable
    fun CrossSpacerMedium() {
        Spacer(Modifier.width(Dimens.spacingMedium))
    }

    @Composable
    fun SpacerMedium() {
        Spacer(Modifier.height(Dimens.spacingMedium))
    }

    // Sets the width instead of the height.
    @Composable
    fun CrossSpacerSmall() {
        Spacer(Modifier.width(Dimens.spacingSmall))
    }

    @Composable
    fun SpacerXLarge() {
        Spacer(Modifier.height(Dimens.spacingXLarge))
    }

    @Composable
    fun SpacerXSmall() {
        Spacer(Modifier.height(Dimens.spacingXSmall))
    }

    @Composable
    fun SpacerXXLarge() {
        Spacer(Modifier.height(Dimens.spacingXXLarge))
    }

    @Composable
    fun SpacerTiny() {
        Spacer(Modifier.height(Dimens.spacingTiny))
    }
}
