package about

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Outlined button with simple text in it.
 */
@Composable
fun SimpleOutlinedButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    OutlinedButton(onClick, modifier, text, ExternalLinkSection.externalLinkContent)
}
