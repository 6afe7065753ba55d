/*
 * Draws a titled block: a title in the theme's h6 style and onBackground colour, then the caller's
 * content, in one column.
 */
package about

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens

/**
 * A titled section of an account page: the title above its content.
 */
@Composable
fun Section(title: String, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier = Modifier.padding(Dimens.spacingMedium)) {
        Text(text = title, style = MaterialTheme.typography.h6, color = MaterialTheme.colors.onBackground)
        // The content runs in the column's scope, so its items stack below the title.
        content()
    }
}
