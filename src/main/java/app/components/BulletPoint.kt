package app.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import app.theme.Spacers
import nl.cyrevel.libs.R

/**
 * One selling point: a check mark before the text, as in the classic bullet list.
 */
@Composable
fun BulletPoint(text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(R.drawable.usp), contentDescription = null, tint = MaterialTheme.colors.secondary)
        Spacers.CrossSpacerSmall()
        Text(text, style = MaterialTheme.typography.body1)
    }
}
