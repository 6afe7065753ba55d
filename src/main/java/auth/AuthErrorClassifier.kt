/*
 * Treats a failure as an authentication error only when it is an HTTP error with status 400, 401
 * or 403.
 */
package auth

import retrofit2.HttpException

object AuthErrorClassifier {

    private val authErrorCodes = listOf(400, 401, 403)

    fun isAuthError(throwable: Throwable): Boolean {
        return ((throwable as? HttpException) != null) &&
                authErrorCodes.contains(throwable.code())
    }
}
