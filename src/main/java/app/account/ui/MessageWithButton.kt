/*
 * Lays out a horizontally centred column with a message and a full-width outlined button below it,
 * separated by theme spacers. Button clicks go straight to onButtonClick.
 */
package app.account.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import about.OutlinedButton
import app.theme.AppModifiers
import app.theme.Spacers

@Composable
fun showMessageWithButton(
    text: String,
    buttonText: String,
    onButtonClick: () -> Unit
) {
    // with(AppModifiers) brings the contentPadding extension into scope. It is applied after
    // fillMaxWidth, so the padding sits inside the full width.
    Column(
        modifier = with(AppModifiers) { Modifier.fillMaxWidth().contentPadding() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Spacers go above the text, between the text and the button, and after the button. The
        // last one uses the Large variant.
        Spacers.SpacerMedium()
        Text(
            text = text,
            style = MaterialTheme.typography.body1,
            color = MaterialTheme.colors.onSurface
        )
        Spacers.SpacerMedium()
        OutlinedButton(onButtonClick, Modifier.fillMaxWidth(), buttonText)
        Spacers.SpacerLarge()
    }
}
