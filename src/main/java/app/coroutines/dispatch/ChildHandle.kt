/*
 * Declares a disposable handle that can also be told a child failed, answering with a Boolean.
 */
package app.coroutines.dispatch

import kotlinx.coroutines.DisposableHandle

interface ChildHandle : DisposableHandle {
  fun childCancelled(exception: Throwable): Boolean
}
