package app.coroutines.dispatch

interface ChildHandle : DisposableHandle {
  /**
   * Receives a child's cancellation cause; implementations define what the returned Boolean means.
   */
  fun childCancelled(exception: Throwable): Boolean
}
