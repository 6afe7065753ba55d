package about

import androidx.compose.foundation.background
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.theme.AppColors
import app.theme.Dimens

/**
 * Button drawn on the [colors] brush clipped to [shape], showing [text] followed by [content].
 * The default shape is read from the theme.
 */
@Composable
fun ContainedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: Brush = AppColors.backgroundBrush,
    text: String,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.small,
    content: @Composable () -> Unit = UpsellComposables.placeholderContent,
) {
    Button(
        onClick = onClick,
        modifier = modifier.clip(shape).background(colors),
        enabled = enabled,
        // The button itself is transparent, so the brush behind it shows.
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent, contentColor = MaterialTheme.colors.onPrimary),
        contentPadding = Dimens.paddingMedium,
    ) {
        Text(text)
        content()
    }
}
