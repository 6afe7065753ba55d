package auth4

import app.auth2.AuthStateRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.g_2
import kotlinx.coroutines.flow.map

class IsAuthorizedUseCase(
    private val repository: AuthStateRepository
) {

    fun observeIsAuthorized(): Flow<Boolean> {
         // Emits the flag for each state the repository emits.
         return g_2.k(repository.authStateFlow().map { it.isAuthorized })
    }

    /**
     * Reads the flag once, with no later updates.
     */
    fun isAuthorized(): Boolean {
        return repository.currentAuthState().isAuthorized
    }
}
