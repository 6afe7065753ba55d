/*
 * Forwards the text, click handler and modifier to SizedTextButton at its default medium size,
 * supplying a fixed trailing content.
 */
package about

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Simple text button.
 */
@Composable
fun SimpleTextButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    SizedTextButton(text, onClick, modifier, content = ExternalLinkVariantSection.externalLinkVariantContent)
}
