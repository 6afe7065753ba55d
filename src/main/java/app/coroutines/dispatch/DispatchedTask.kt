/*
 * Resumes a dispatched task by one of three paths: handing it to its dispatcher, running it on
 * this thread's event loop, or resuming its delegate directly. dispatchResume picks the path from
 * the mode and the delegate type. resumeNow takes the task state, turns it into a success or
 * failure Result and resumes the continuation, switching thread context in undispatched mode.
 * resumeInEventLoop wraps resumeNow with event loop use counting and drains queued unconfined
 * events afterwards.
 */
package app.coroutines.dispatch

import kotlin.coroutines.Continuation
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

internal fun <T> dispatchResume(task: DispatchedTask<T>, mode: Int) {
  val delegate = task.delegate
  // mode 4 resumes the task undispatched
  val undispatched = mode == 4
  // Direct dispatch needs a DispatchedContinuation delegate and matching cancellability: mode 1
  // with resumeMode 2 qualifies because both are cancellable, while mode 0 with resumeMode 1 falls
  // through to resumeNow.
  if (!undispatched && delegate is DispatchedContinuation<*> && mode.isCancellableMode == task.resumeMode.isCancellableMode) {
    // dispatch directly using this instance's Runnable implementation
    val dispatcher = (delegate as DispatchedContinuation<T>).dispatcher
    val context = delegate.context
    if (dispatcher.isDispatchNeeded(context)) {
      dispatcher.dispatch(context, task)
    } else {
      resumeInEventLoop(task)
    }
  } else {
    resumeNow(task, delegate, undispatched)
  }
}

internal fun <T> resumeNow(task: DispatchedTask<T>, delegate: Continuation<T>, undispatched: Boolean) {
  val state = task.takeState() // Must take state in any case, even if cancelled
  val exception = task.getExceptionalResult(state)
  val result = when {
    exception != null -> Result.failure(exception)
    else -> Result.success(task.getSuccessfulResult(state))
  }
  when {
    undispatched -> {
      // resume inside the wrapped continuation's thread context
      val dispatched = delegate as DispatchedContinuation<T>
      val continuation = dispatched.continuation
      val countOrElement = dispatched.countOrElement
      val context = continuation.context
      val oldValue = updateThreadContext(context, countOrElement)
      // The undispatched completion is looked up only when updating the context actually installed
      // thread elements.
      val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
        continuation.updateUndispatchedCompletion(context, oldValue)
      } else {
        null
      }
      try {
        dispatched.continuation.resumeWith(result)
      } finally {
        // The old thread elements are restored when no completion was found or when
        // clearThreadContext returns true.
        if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
          restoreThreadContext(context, oldValue)
        }
      }
    }
    else -> delegate.resumeWith(result)
  }
}

private fun <T> resumeInEventLoop(task: DispatchedTask<T>) {
  val eventLoop = ThreadLocalEventLoop.eventLoop
  when {
    // an unconfined loop is already running on this thread: queue the task there
    eventLoop.isUnconfinedLoopActive() -> eventLoop.dispatchUnconfined(task)
    else -> {
      // Paired with decrementUseCount on every exit path below, including the one where
      // handleFatalException itself throws.
      eventLoop.incrementUseCount(true)
      try {
        resumeNow(task, task.delegate, true)
        while (eventLoop.processUnconfinedEvent()) { /* deplete whole queue */
        }
      } catch (e: Throwable) {
        try {
          task.handleFatalException(e, null)
        } catch (e1: Throwable) {
          eventLoop.decrementUseCount(true)
          throw e1
        }
      }
      eventLoop.decrementUseCount(true)
    }
  }
}

// modes 1 and 2 are cancellable, mode 2 is also reusable
internal val Int.isCancellableMode get() = this == 1 || this == 2

internal val Int.isReusableMode get() = this == 2
