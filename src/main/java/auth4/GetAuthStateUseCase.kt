/*
 * Gives the session state derived from the repository's auth state, either read once or as a
 * stream.
 */
package auth4

import app.auth2.AuthStateRepository
import app.auth3.SessionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class GetAuthStateUseCase(
    private val repository: AuthStateRepository
) {

    fun currentAuthState(): SessionState {
        return SessionState.fromAuthState(repository.currentAuthState)
    }

    fun observeAuthState(): Flow<SessionState> {
        // Consecutive equal SessionState values are dropped, so a raw auth change that maps to the
        // same state emits nothing.
        return repository.authStateFlow.map { SessionState.fromAuthState(it) }.distinctUntilChanged()
    }
}
