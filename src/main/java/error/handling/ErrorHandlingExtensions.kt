/*
 * Helpers that turn failures in a Result2 flow into Result2.Error items, and that test an
 * Exception for given HTTP status codes.
 */
package error.handling

import app.network.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import logging.facade.LogFacade
import retrofit2.HttpException

object ErrorHandlingExtensions {
    fun <T> Flow<Result2<T>>.handleExceptionsAsResource(): Flow<Result2<T>> {
        return catch {
            LogFacade.error(it, null)
            // Only Exceptions become an Error item; other Throwables are logged and then rethrown.
            if (it is Exception) {
                emit(
                    Result2.Error(
                        exception = it
                    )
                )
            } else {
                throw it
            }
        }
    }

    fun Exception.isHttpErrorCode(vararg code: Int): Boolean {
        // Non-HttpException values, or codes not in the list, yield false.
        return (this as? HttpException)?.code()?.let { code.contains(it) } ?: false
    }

    fun Exception.isAuthError(): Boolean {
        return isHttpErrorCode(401, 403)
    }
}
