/*
 * Renders a TopAppBar that accounts for the status bar, with a title kept to one ellipsized line.
 * The caller's modifier gets the app background brush, and the padding comes from the Accompanist
 * window insets. A back button appears only when onBack is given. Actions default to the empty
 * RowScope lambda from ScaffoldSection.
 */
package about

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.google.accompanist.insets.ui.TopAppBar

/**
 * Top app bar with a single-line title, an optional back button and actions,
 * padded for the status bar.
 */
@Composable
fun showTitledPage(
    title: String,
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = ScaffoldSection.scopedContent
) {

    // The background brush is applied after the caller's own modifiers.
    val scopedModifier = modifier.background(AppColors.backgroundBrush)
    // contentPadding uses only the status-bar insets; applyBottom = false leaves the bottom edge
    // unpadded.
    TopAppBar(
        title = { Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        modifier = scopedModifier,
        contentPadding = rememberInsetsPaddingValues(
            insets = LocalWindowInsets.current.statusBars,
            applyBottom = false
        ),
        navigationIcon = if (onBack != null) {
            { backButton(onBack) }
        } else {
            // No navigation icon is shown when onBack is null.
            null
        },
        actions = actions,
        backgroundColor = Color.White,
        contentColor = MaterialTheme.colors.onSurface,
        elevation = 0.dp
    )
}
