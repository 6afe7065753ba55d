/*
 * Builds a full-width clickable text row that ends in a right-pointing arrow and has no leading
 * icon, by passing only a trailing slot on to textButtonWithSlots.
 */
package about

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun textButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Knop zonder leading icon, met een trailing icon
    textButtonWithSlots(
        text = text,
        onClick = onClick,
        modifier = modifier,
        trailingIcon = { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null) }
    )
}
