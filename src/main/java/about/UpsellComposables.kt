/*
 * Provides the upsell login button as a full-width ContainedButton with end padding. Its content
 * is a local arrow lambda: a small spacer, the arrow icon and another small spacer.
 */
package about

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppModifiers
import app.theme.Spacers
import nl.cyrevel.libs.R

/**
 * Composable content for the upsell login button.
 */

object UpsellComposables {

    val arrowIconContent: @Composable () -> Unit = {
        Spacers.CrossSpacerSmall()
        showArrowIcon()
        Spacers.CrossSpacerSmall()
    }
    val placeholderContent: @Composable () -> Unit = {}

    /**
     * fillMaxWidth comes before paddingEndDefault, so the button first fills the parent's width
     * and the end padding is then taken inside that width.
     */
    val loginButtonContent: @Composable () -> Unit = {
        ContainedButton(
            text = stringResource(R.string.my_anwb_upsell_login_button),
            modifier = with(AppModifiers) { Modifier.fillMaxWidth().paddingEndDefault() },
            onClick = {},
            content = arrowIconContent
        )
    }
}
