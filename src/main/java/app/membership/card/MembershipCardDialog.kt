/*
 * Shows an alert dialog whose title and message come from NewCardDialogContent, with a single OK
 * button. Tapping OK and dismissing the dialog from outside both call the same onDismiss callback.
 */
package app.membership.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import about.SizedTextButton
import nl.cyrevel.libs.R

@Composable
internal fun NewCardDialog(onDismiss: () -> Unit) {
    // The button row fills the dialog's width and is arranged to the end, so OK sits at the
    // trailing edge.
    val content: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            SizedTextButton(
                text = stringResource(R.string.ok),
                onClick = onDismiss
            )
        }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        buttons = content,
        title = NewCardDialogContent.getTitleContent(),
        text = NewCardDialogContent.getMessageContent()
    )
}
