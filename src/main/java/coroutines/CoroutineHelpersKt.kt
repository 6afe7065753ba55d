/*
 * Starts suspend lambdas at once on the current thread, with no dispatcher, and turns an immediate
 * outcome into a completion call or a return value. runAndAwait and runAndAwaitTimeout use the
 * scope coroutine as the continuation and return COROUTINE_SUSPENDED while work is pending. The
 * timeout variant returns the block's value instead of throwing when the timeout belongs to this
 * same scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import app.coroutines.dispatch.a0_2
import app.coroutines.dispatch.z1_2

fun <R, T> (suspend (R) -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    val actualCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // The completion's thread context is installed only for the synchronous start, and the
        // finally block restores it even if the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A failure during the start goes to the completion instead of to the caller.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }

    // A suspended block resumes the completion itself later, so only an immediate result is
    // delivered here.
    if (result !== COROUTINE_SUSPENDED) {
        actualCompletion.resume(result as T)
    }
}

fun <T, R> ScopeCoroutine<T>.runAndAwait(receiver: R, block: suspend (R) -> T): Any? {
    val value = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // The exception is wrapped in a0_2 so that it takes the same state check as a normal
        // result.
        a0_2(e)
    }
    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    return when (val state = m0(value)) {
        z1_2.b -> COROUTINE_SUSPENDED
        is a0_2 -> throw state.a
        else -> z1_2.h(state)
    }
}

fun <T, R> ScopeCoroutine<T>.runAndAwaitTimeout(receiver: R, block: suspend (R) -> T): Any? {
    val value = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        a0_2(e)
    }
    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    return when (val state = m0(value)) {
        z1_2.b -> COROUTINE_SUSPENDED
        is a0_2 -> {
            val cause = state.a
            // Only a timeout raised by this scope is swallowed; a timeout from any other coroutine
            // is rethrown.
            if (cause is TimeoutCancellationException && cause.coroutine === this) {
                when {
                    value is a0_2 -> throw value.a
                    else -> value
                }
            } else {
                throw cause
            }
        }

        else -> z1_2.h(state)
    }
}
