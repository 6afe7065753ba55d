package app.account.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import about.OutlinedButton
import spacing.ScreenModifiers
import spacing.Spacers

@Composable
fun showMessageWithButton(
    text: String,
    buttonText: String,
    onButtonClick: () -> Unit
) {
    Column(
        modifier = ScreenModifiers.contentModifier(Modifier.fillMaxWidth()),
        horizontalAlignment = Alignment.e()
    ) {
        // This spacer separates the message from whatever sits above the column.
        Spacers.itemSpacer()
        Text(
            text = text,
            style = MaterialTheme.typography.a(),
            color = MaterialTheme.colors.m()
        )
        Spacers.itemSpacer()
        // Fills the width so the button spans the whole column.
        OutlinedButton(onButtonClick, Modifier.fillMaxWidth(), buttonText)
        // Ends the block after the button.
        Spacers.endSpacer()
    }
}
