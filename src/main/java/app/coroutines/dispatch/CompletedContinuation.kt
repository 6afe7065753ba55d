/*
 * Holds the final state of a continuation, its result, optional cancellation callbacks and cancel
 * cause, and runs those callbacks on cancellation.
 */
package app.coroutines.dispatch

private data class CompletedContinuation(
  val result: Any?,
  val cancelHandler: CancelHandler? = null,
  val onCancellation: ((cause: Throwable) -> Unit)? = null,
  val idempotentResume: Any? = null,
  val cancelCause: Throwable? = null
) {
  val isCancelled: Boolean get() = cancelCause != null

  /**
   * Runs the cancel handler before onCancellation, each only if set, both with the same cause.
   */
  fun invokeHandlers(cont: CancellableContinuationImpl<*>, cause: Throwable) {
    cancelHandler?.let { cont.callCancelHandler(it, cause) }
    onCancellation?.let { cont.callOnCancellation(it, cause) }
  }
}
