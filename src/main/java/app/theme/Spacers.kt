package theme

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import w.g0_2

/**
 * Fixed-size spacers built from the [Dimens] tokens.
 */
object Spacers {
    /**
     * Spacer draws nothing and takes only the space its modifier gives. Each size comes from a
     * Dimens token, so changing a token resizes every spacer that uses it.
     */
    @Composable
    fun SpacerLarge() {
        Spacer(g0_2.n(Modifier, Dimens.spacingLarge))
    }

    // Uses the other size modifier (g0_2.r) instead of g0_2.n.
    @Composable
    fun CrossSpacerMedium() {
        Spacer(g0_2.r(Modifier, Dimens.spacingMedium))
    }

    @Composable
    fun SpacerMedium() {
        Spacer(g0_2.n(Modifier, Dimens.spacingMedium))
    }

    // Uses the other size modifier (g0_2.r) instead of g0_2.n.
    @Composable
    fun CrossSpacerSmall() {
        Spacer(g0_2.r(Modifier, Dimens.spacingSmall))
    }

    @Composable
    fun SpacerXLarge() {
        Spacer(g0_2.n(Modifier, Dimens.spacingXLarge))
    }

    @Composable
    fun SpacerXSmall() {
        Spacer(g0_2.n(Modifier, Dimens.spacingXSmall))
    }

    @Composable
    fun SpacerXXLarge() {
        Spacer(g0_2.n(Modifier, Dimens.spacingXXLarge))
    }

    @Composable
    fun SpacerTiny() {
        Spacer(g0_2.n(Modifier, Dimens.spacingTiny))
    }
}
