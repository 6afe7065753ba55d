package app.dialogs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.auth3.LoginError
import nl.cyrevel.libs.R

/** A progress indicator over the whole screen while a login is running. */
@Composable
fun ShowLoading() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** The dialog for a failed login: the error's title (when it has one) and text, and an OK button. */
@Composable
fun ShowAuthError(error: LoginError, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = error.titleRes?.let { { Text(stringResource(it)) } },
        text = { Text(stringResource(error.textRes)) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.hosted_login_error_ok)) } },
    )
}
