/*
 * Renders an icon button with the filled back arrow. Its content description comes from a string
 * resource, so every caller gets the same accessible label, and a click goes straight to the
 * caller's onClick.
 */
package about

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import nl.cyrevel.libs.R

/**
 * Herbruikbare terug-knop die consistent gebruikte icon/content description bevat.
 */
@Composable
fun backButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
) {
    // The default tint is read from the ambient content color and alpha where the button is
    // placed, so the arrow follows the surrounding theme unless a color is passed.
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = stringResource(R.string.arrow_icon_left_content_description),
            tint = tint
        )
    }
}
