package app.authdebug

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.auth.AuthInfoWithTokenDuration
import app.auth3.SessionState

/**
 * The session as the id_token's claims give it: the relation number and account status, or
 * unauthorized.
 */
@Composable
fun ShowAuthState(state: SessionState?) {
    Text(
        when (state) {
            is SessionState.Authorized -> "${state.relationNumber} (${state.accountStatus})"
            else -> "Unauthorized"
        }
    )
}

/**
 * How long the access token stays valid, with buttons that mark it for refresh and that refresh it
 * at once.
 */
@Composable
fun ShowAuthInfo(authInfo: AuthInfoWithTokenDuration, setForceRefresh: () -> Unit, doForceRefresh: () -> Unit) {
    Text("Access token: ${authInfo.accessTokenValidFor?.inWholeSeconds?.let { "$it s" } ?: "-"}")
    Button(onClick = setForceRefresh) { Text("Refresh on next use") }
    Button(onClick = doForceRefresh) { Text("Refresh now") }
}
