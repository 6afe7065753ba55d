/*
 * Exposes auth state to the debug screen as StateFlows scoped to the view model: authorization,
 * the access token's remaining validity updated each second, and session state. Each flow runs its
 * upstream only while it has subscribers. Two actions launch coroutines that mark the stored auth
 * state as needing refresh, and one of them also requests a token.
 */
package authdebug

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthInfoWithTokenDuration
import app.auth2.AuthStateRepository
import app.auth2.MigrationManager
import app.auth3.SessionState
import environment.AppEnvironment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import net.openid.appauth.AuthState
import auth4.GetAuthStateUseCase
import auth4.IsAuthorizedUseCase
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class AuthDebugViewModel(
    isAuthorizedUseCase: IsAuthorizedUseCase,
    getAnwbAuthStateUseCase: GetAuthStateUseCase,
    migrationManager: MigrationManager,
    private val authStateRepository: AuthStateRepository,
    val environment: AppEnvironment,
) : ViewModel() {

    // Re-evaluated on every authorization change; the emitted value comes from the migration manager.
    val authorized =
        isAuthorizedUseCase.observeIsAuthorized().map { migrationManager.canMigrate() }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            false
        )

    /**
     * Emits the wall-clock time in milliseconds once immediately, then once per second for as long
     * as it is collected.
     */
    private val currentTimeSecondsTicker = flow<Long> {
        emit(System.currentTimeMillis())
        while (true) {
            delay(1.seconds)
            emit(System.currentTimeMillis())
        }
    }

    /**
     * Recomputes the token's remaining lifetime on every tick or auth state change. With
     * expiration 1_000_060_000 ms and now 1_000_000_000 ms, validFor is 60 s. It becomes negative
     * once the token has expired and is null when no expiration is set.
     */
    val authinfo = currentTimeSecondsTicker.combineTransform(
        authStateRepository.authStateFlow
    ) { currentTimeMillis, authState: AuthState ->
        val validFor = authState.accessTokenExpirationTime?.let {
            (it - currentTimeMillis).milliseconds
        }
        emit(AuthInfoWithTokenDuration(authState, validFor))
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        null
    )

    val anwbAuthState =
        getAnwbAuthStateUseCase.observeAuthState()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), SessionState.Unauthorized)

    /**
     * Sets the refresh flag before asking for an access token, so the token request runs with the
     * flag already set.
     */
    fun doForceRefresh() = viewModelScope.launch {
        authStateRepository.setNeedsRefresh()
        authStateRepository.getAccessToken()
    }

    /**
     * Only sets the flag and fetches nothing.
     */
    fun setForceRefresh() = viewModelScope.launch {
        authStateRepository.setNeedsRefresh()
    }
}
