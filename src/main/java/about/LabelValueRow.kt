/*
 * Lays out a label and its value side by side in one row, aligned to the top so that a value which
 * wraps stays level with the label's first line.
 */
package about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.Spacers

@Composable
internal fun labelValueRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weights 0.45 and 0.55 split the width left over after the spacer, so the label gets 45%
        // and the value 55% whatever the text lengths are.
        Text(
            text = label,
            modifier = Modifier.weight(0.45f),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.body1
        )

        Spacers.CrossSpacerMedium()

        Text(
            text = value,
            modifier = Modifier.weight(0.55f),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.body1
        )
    }
}
