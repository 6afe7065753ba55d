/*
 * Works like ExternalLinkSection, but tints the external-link icon with the theme's secondary
 * colour and shows the disclaimer label in a SimpleTextButton instead of an outlined button.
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
 * Variant of ExternalLinkSection with a secondary tint and a text button.
 */

object ExternalLinkVariantSection {
    /**
     * The tint is read from MaterialTheme during composition, so it follows whichever palette the
     * surrounding theme provides. The icon carries no content description.
     */
    val externalLinkVariantContent: @Composable () -> Unit = {
        Spacers.CrossSpacerSmall()
        Icon(
            painter = painterResource(id = R.drawable.ic_external_link),
            contentDescription = null,
            modifier = with(AppModifiers) { Modifier.paddingTopDefault() },
            tint = MaterialTheme.colors.secondary
        )
        Spacers.CrossSpacerSmall()
    }
    val disclaimerVariantContent: @Composable () -> Unit = {
        SimpleTextButton(text = stringResource(R.string.my_anwb_disclaimer))
    }
}
