/*
 * Shows the right-arrow drawable as an icon with a localized content description, adding default
 * start padding to the caller's modifier.
 */
package about

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.AppModifiers
import nl.cyrevel.libs.R

@Composable
fun showArrowIcon(
    modifier: Modifier = Modifier
) {
    // with(AppModifiers) puts its modifier extension in scope; the padding is chained after the
    // caller's modifier.
    val scopedModifier = with(AppModifiers) { modifier.paddingStartDefault() }
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_right),
        contentDescription = stringResource(id = R.string.arrow_icon_right_content_description),
        modifier = scopedModifier
    )
}
