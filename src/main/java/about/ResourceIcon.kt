/*
 * Draws a drawable resource as a decorative icon with the default start padding, and the null
 * content description keeps accessibility services from announcing it.
 */
package about

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.AppModifiers

@Composable
fun resourceIcon(
    @DrawableRes iconRes: Int
) {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = with(AppModifiers) { Modifier.paddingStartDefault() }
    )
}
