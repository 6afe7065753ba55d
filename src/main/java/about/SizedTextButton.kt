/*
 * Picks the button's inner padding from a ButtonSize value and renders a primary-colored Material
 * text button whose label stays on one line, followed by the caller's content.
 */
package about

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.Dimens

/**
 * Text button whose padding follows [size]; the text is kept to a single line.
 */
@Composable
fun SizedTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: ButtonSize = ButtonSize.Medium,
    content: @Composable () -> Unit = BarcodeSection.placeholderContent,
) {
    // The when covers all three enum values, so adding a ButtonSize entry requires a new branch
    // here; None gives zero padding on every side.
    val padding = when (size) {
        ButtonSize.Small -> Dimens.paddingCompact
        ButtonSize.Medium -> Dimens.paddingMedium
        ButtonSize.None -> PaddingValues(0.dp)
    }
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colors.primary),
        contentPadding = padding,
    ) {
        Text(text, maxLines = 1)
        content()
    }
}
