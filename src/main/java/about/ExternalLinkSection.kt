/*
 * Supplies two composable lambdas. One draws the external-link icon, tinted with the theme's
 * primary colour and set between two small spacers. The other renders a SimpleOutlinedButton
 * labelled with the disclaimer string.
 */
package about

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.AppModifiers
import app.theme.Spacers
import nl.cyrevel.libs.R

/**
 * External link icon and disclaimer button content.
 */

object ExternalLinkSection {
    /**
     * contentDescription is null, so accessibility services treat the icon as decorative.
     * paddingTopDefault from AppModifiers shifts it down from the top.
     */
    val externalLinkContent: @Composable () -> Unit = {
        Spacers.CrossSpacerSmall()
        Icon(
            painter = painterResource(id = R.drawable.ic_external_link),
            contentDescription = null,
            modifier = with(AppModifiers) { Modifier.paddingTopDefault() },
            tint = MaterialTheme.colors.primary
        )
        Spacers.CrossSpacerSmall()
    }
    val disclaimerContent: @Composable () -> Unit = {
        SimpleOutlinedButton(text = stringResource(R.string.my_anwb_disclaimer))
    }
}
