/*
 * Shows a caption-styled label with the shared horizontal padding, cut off with an ellipsis after
 * two lines.
 */
package about

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppModifiers

@Composable
internal fun labelText(
    text: String,
) {
    // The padding extension is only in scope inside the with block on AppModifiers.
    Text(
        text = text,
        modifier = with(AppModifiers) { Modifier.paddingHorizontalDefault() },
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.caption)
}
