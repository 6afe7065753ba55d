/*
 * Shows a Material alert dialog asking to confirm logout, with the shared title lambda and two
 * right-aligned text buttons. The dialog stays up for as long as the caller keeps composing it, so
 * the caller must stop calling this from onCancel or onConfirm.
 */
package app.account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import nl.cyrevel.libs.R

@Composable
fun showLogoutConfirmDialog(onCancel: () -> Unit, onConfirm: () -> Unit) {
    // A back press or a tap outside triggers onDismissRequest, which runs the same onCancel
    // callback as the cancel button.
    AlertDialog(
        onDismissRequest = onCancel,
        buttons = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // Cancel is placed first, so with End arrangement the confirm button sits at the
                // right edge.
                TextButton(onCancel) { Text(stringResource(R.string.cancel)) }
                TextButton(onConfirm) { Text(stringResource(R.string.my_anwb_logout_alert_button)) }
            }
        },
        title = LogoutAlertComposables.logoutAlertContent
    )
}
