/*
 * Shows a message above a full-width outlined button whose click launches a coroutine that opens
 * the given URI through BrowserUtils. Callers pass string resource ids for both texts, while
 * context and scope default to the composition's current context and a remembered coroutine scope,
 * so callers normally omit them.
 */
package myproducts

import app.theme.Spacers
import android.content.Context
import android.net.Uri
import about.SimpleOutlinedButton
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import browser.BrowserUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.theme.AppModifiers

@Composable
fun ProductGroupEmptyContent(
    messageRes: Int,
    buttonTextRes: Int,
    upsellButtonUri: Uri,
    context: Context = LocalContext.current,
    scope: CoroutineScope = rememberCoroutineScope()
) {
    Surface {
        Column(modifier = with(AppModifiers) { Modifier.contentPadding() }) {
            Text(
                text = stringResource(messageRes),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.body1
            )
            Spacers.SpacerLarge()
            // scope.launch keeps the click handler non-suspending, and the remembered scope is
            // cancelled once this composable leaves the composition.
            SimpleOutlinedButton(
                text = stringResource(buttonTextRes),
                modifier = Modifier.fillMaxWidth()
            ) { scope.launch { BrowserUtils.openUri(context, upsellButtonUri) } }
        }
    }
}
