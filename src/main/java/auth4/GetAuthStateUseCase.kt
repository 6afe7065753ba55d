package auth4

import app.auth2.AuthStateRepository
import app.auth3.SessionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.g_2
import kotlinx.coroutines.flow.map

class GetAuthStateUseCase(
    private val repository: AuthStateRepository
) {

    fun currentAuthState(): SessionState {
        // One snapshot of the current state. Use observeAuthState to follow later changes.
        return SessionState.from(repository.currentAuthState())
    }

    fun observeAuthState(): Flow<SessionState> {
        return g_2.k(repository.authStateFlow().map { SessionState.from(it) })
    }
}
