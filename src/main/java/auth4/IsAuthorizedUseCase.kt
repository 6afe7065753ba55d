/*
 * Reports whether the repository's auth state is authorized, either read once or as a stream.
 */
package auth4

import app.auth2.AuthStateRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class IsAuthorizedUseCase(
    private val repository: AuthStateRepository
) {

    fun observeIsAuthorized(): Flow<Boolean> {
         // Repeated equal values are dropped, so collectors see only changes between true and
         // false.
         return repository.authStateFlow.map { it.isAuthorized }.distinctUntilChanged()
    }

    fun isAuthorized(): Boolean {
        return repository.currentAuthState.isAuthorized
    }
}
