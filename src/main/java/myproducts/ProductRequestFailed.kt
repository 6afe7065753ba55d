/*
 * Shows a failure message and a full-width outlined retry button inside a padded surface. The
 * button calls onRetryClicked directly, so what a retry does is left to the caller.
 */
package myproducts

import app.theme.Spacers
import about.OutlinedButton
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import nl.cyrevel.libs.R
import app.theme.AppModifiers

@Composable
fun ProductRequestFailed(
    onRetryClicked: () -> Unit
) {
    Surface {
        Column(modifier = with(AppModifiers) { Modifier.contentPadding() }) {
            // Unlike the empty-content text, no colour is set here, so the text takes whatever
            // default the surrounding Surface and theme supply.
            Text(
                text = stringResource(R.string.request_failed_info_not_loaded),
                style = MaterialTheme.typography.body1
            )
            Spacers.SpacerLarge()
            // No local state is kept, and each click goes straight to onRetryClicked, which
            // ProductsSection wires to its retry lambda.
            OutlinedButton(
                onRetryClicked,
                Modifier.fillMaxWidth(),
                stringResource(R.string.request_failed_default_button),
            )
        }
    }
}
