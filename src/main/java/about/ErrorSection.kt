/*
 * Holds composable lambdas for a request-failed button. It is an OutlinedButton with the default
 * request-failed label and the arrow lambda declared here as its content.
 */
package about

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.Spacers
import nl.cyrevel.libs.R

/**
 * Composable content for the request failed button.
 */

object ErrorSection {
    val arrowIconContent: @Composable () -> Unit = {
        Spacers.CrossSpacerSmall()
        showArrowIcon()
        Spacers.CrossSpacerSmall()
    }
    /**
     * Emits no UI when invoked.
     */
    val placeholderContent: @Composable () -> Unit = {}

    val requestFailedContent: @Composable () -> Unit = {
        OutlinedButton(
            text = stringResource(R.string.request_failed_default_button),
            onClick = {},
            content = arrowIconContent
        )
    }
}
