/*
 * Starts coroutines through their dispatcher with cancellable resumption, so that a job cancelled
 * before it runs is not resumed. If starting throws, the completion is failed with that exception
 * and the caller also receives it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

fun <R, T> (suspend (R) -> T).startCoroutineCancellable(
    receiver: R, completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {

    try {
        createCoroutineUnintercepted(receiver, completion)
            .intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation = onCancellation)
    } catch (e: Throwable) {
        resumeWithException(completion, e)
    }
}

private fun resumeWithException(completion: Continuation<*>, exception: Throwable) {
    completion.resumeWith(Result.failure((exception)))
    // Rethrowing after the completion has failed lets the caller see the error as well.
    throw exception
}

fun resumeCancellable(cont: Continuation<Unit>, completion: Continuation<*>) {
    try {
        cont.intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithException(completion, e)
    }
}
