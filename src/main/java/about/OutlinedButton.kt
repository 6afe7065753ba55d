/*
 * Wraps the Material outlined button with a 2dp border in the theme's primary color and medium
 * inner padding, placing the given text before the trailing content slot.
 */
package about

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.Dimens

/**
 * Outlined button with a thin themed border, showing [text] followed by [content].
 */
@Composable
fun OutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String,
    content: @Composable () -> Unit = ErrorSection.placeholderContent,
) {
    // This is fully qualified so the call reaches the library composable rather than recursing
    // into this same-named function.
    androidx.compose.material.OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        border = BorderStroke(2.dp, MaterialTheme.colors.primary),
        contentPadding = Dimens.paddingMedium,
    ) {
        Text(text)
        content()
    }
}
