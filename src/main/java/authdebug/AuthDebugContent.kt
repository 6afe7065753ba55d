/*
 * Shows an auth debug panel in a column: the environment name, the authorized flag, the session
 * state and, when available, token info with refresh actions. By default the view model comes from
 * Koin, and its three flows are collected into Compose State through default parameters. A caller
 * or preview can pass its own State values instead.
 */
package authdebug

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.auth.AuthInfoWithTokenDuration
import app.auth3.SessionState
import app.authdebug.ShowAuthInfo
import app.authdebug.ShowAuthState
import app.theme.Dimens
import app.theme.AppModifiers
import nl.cyrevel.libs.R
import org.koin.androidx.compose.getViewModel

@Composable
fun AuthDebugContent(
    authDebugViewModel: AuthDebugViewModel = getViewModel<AuthDebugViewModel>(),
    authorized: State<Boolean> = authDebugViewModel.authorized.collectAsState(),
    authInfo: State<AuthInfoWithTokenDuration?> = authDebugViewModel.authinfo.collectAsState(),
    authState: State<SessionState?> = authDebugViewModel.anwbAuthState.collectAsState(),
) {
    Column(
        modifier = with(AppModifiers) { Modifier.paddingEndDefault() },
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingXSmall),
    ) {
        Text(
            text = stringResource(
                id = R.string.auth_debug_environment,
                authDebugViewModel.environment.name
            )
        )
        // authorized.value is formatted into the can-migrate string, so this label tracks the
        // authorized flow.
        Text(
            text = stringResource(
                id = R.string.auth_debug_can_migrate_state,
                authorized.value
            )
        )
        ShowAuthState(
            state = authState.value
        )
        // While authInfo is null, no token section is drawn; both refresh callbacks forward to the
        // view model.
        authInfo.value?.let {
            ShowAuthInfo(
                authInfo = it,
                setForceRefresh = { authDebugViewModel.setForceRefresh() },
                doForceRefresh = { authDebugViewModel.doForceRefresh() },
            )
        }
    }
}
