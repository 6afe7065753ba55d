/*
 * Shows a full-screen request-failure message: an icon, a title and a body centred in a column,
 * followed by a full-width retry button that calls the caller's handler. The icon defaults to the
 * one from the Foundation.Config held in Koin, and the colour defaults to the theme's primary
 * colour.
 */
package about

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppModifiers
import app.theme.Spacers
import nl.cyrevel.foundation.Foundation
import nl.cyrevel.libs.R
import org.koin.core.context.GlobalContext

/**
 * Because default arguments are evaluated only when omitted, passing iconRes skips the Koin lookup
 * entirely.
 */
@Composable
fun RequestFailedContent(
    onRetryClicked: () -> Unit,
    // The icon comes from the app's Foundation.Config, looked up in Koin once per composition.
    iconRes: Int = remember { GlobalContext.get().get<Foundation.Config>() }.errorIconRes(),
    color: Color = MaterialTheme.colors.primary,
) {
    // Only end padding is added after filling the size, so the content sits flush with the start
    // edge.
    Column(
        modifier = with(AppModifiers) { Modifier.fillMaxSize().paddingEndDefault() },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Icon, title and body are drawn at medium content alpha; the retry button is not.
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            Spacers.SpacerLarge()
            // copy replaces the colour's own alpha rather than multiplying it, so even a
            // half-transparent colour is drawn at exactly the provided medium alpha.
            Icon(painterResource(iconRes), contentDescription = null, tint = color.copy(alpha = LocalContentAlpha.current))
            Spacers.SpacerMedium()
            Text(
                text = stringResource(R.string.request_failed_default_title),
                color = color.copy(alpha = LocalContentAlpha.current),
                style = MaterialTheme.typography.h6,
                textAlign = TextAlign.Center,
            )
            Spacers.SpacerXSmall()
            Text(
                text = stringResource(R.string.request_failed_default_body),
                color = color.copy(alpha = LocalContentAlpha.current),
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center,
            )
        }
        // This spacer and the button sit outside the provider, so they use the surrounding content
        // alpha.
        Spacers.SpacerMedium()
        OutlinedButton(
            onClick = onRetryClicked,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.request_failed_default_button),
        )
    }
}
