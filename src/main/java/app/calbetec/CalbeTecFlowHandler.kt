package app.calbetec

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.auth3.LoginError
import app.dialogs.ShowAuthError
import app.dialogs.ShowLoading
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse

/**
 * Composable responsible for the hosted login flow lifecycle.
 *
 * This composable centralizes:
 * - Observing the authentication [android.content.Intent] exposed by the ViewModel
 * - Launching the browser-based login flow via ActivityResult
 * - Forwarding the authentication result back to the ViewModel
 * - Displaying loading feedback while authentication is in progress
 * - Presenting authentication errors to the user
 *
 * This composable does not render any persistent UI; instead, it orchestrates side effects
 * and conditionally renders auxiliary UI elements such as loading indicators or error dialogs.
 *
 * @param calbeTecViewModel ViewModel that encapsulates the hosted login state and processing logic
 */
@Composable
fun CalbeTecFlowHandler(
    calbeTecViewModel: CalbeTecViewModel,
    intentState: State<Intent?> = calbeTecViewModel.intentFlow.collectAsState(),
    authErrorState: State<LoginError?> = calbeTecViewModel.authResultFlow.collectAsState(),
    loginInProgressState: State<Boolean> = calbeTecViewModel.isLoadingFlow.collectAsState(),
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult> = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { activityResult ->
            activityResult.data?.let { intent ->
                calbeTecViewModel.onAuthorizationResponse(
                    authorizationResponse = AuthorizationResponse.fromIntent(intent),
                    authorizationException = AuthorizationException.fromIntent(intent)
                )
            }
        }
    )
) {
    // Keyed on the intent value, so the effect restarts each time the view model exposes a
    // different intent.
    LaunchedEffect(intentState.value) {
        // Null means there is nothing to launch. A result with no data intent never reaches the
        // view model.
        intentState.value?.let { intent ->
            launcher.launch(intent)
            // Clearing to null stops a recreated composition from relaunching the same intent, and
            // lets the next intent change the key.
            calbeTecViewModel.clearIntent()
        }
    }

    // The overlay shows for as long as the in-progress flag is true.
    if (loginInProgressState.value) {
        ShowLoading()
    }

    // The dialog shows while an error is present; dismissal goes back through the view model.
    authErrorState.value?.let { error ->
        ShowAuthError(
            error = error,
            onDismiss = { calbeTecViewModel.dismissAuthResult() }
        )
    }
}
