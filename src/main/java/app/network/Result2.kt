/*
 * Represents an operation's outcome as Success, Loading or Error, each carrying optional data;
 * Error can also hold the exception.
 */
package app.network

sealed class Result2<out T>(open val data: T?) {
    companion object {}

    data class Success<out F>(
        override val data: F?,
    ) : Result2<F>(data)

    data class Loading<out F>(
        override val data: F? = null,
    ) : Result2<F>(data)

    data class Error<out F>(
        val exception: Exception? = null,
        override val data: F? = null,
    ) : Result2<F>(data)
}
