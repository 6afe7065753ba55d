package app.theme

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

/**
 * Screen paddings built from the [Dimens] tokens; use as `with(AppModifiers) { modifier.x() }`.
 */
object AppModifiers {
    fun Modifier.paddingTopDefault(): Modifier = this.padding(top = Dimens.spacingMedium)

    fun Modifier.paddingStartDefault(): Modifier = this.padding(start = Dimens.spacingMedium)

    fun Modifier.paddingEndDefault(): Modifier = this.padding(end = Dimens.spacingMedium)

    fun Modifier.paddingHorizontalDefault(): Modifier = this.padding(horizontal = Dimens.spacingMedium)

    fun Modifier.paddingAllDefault(): Modifier = this.padding(Dimens.spacingMedium)

    /** The padding inside a content row: 16dp across and 12dp up and down. */
    fun Modifier.contentPadding(): Modifier = this.padding(horizontal = Dimens.spacingMedium, vertical = Dimens.spacingSmall)
}
