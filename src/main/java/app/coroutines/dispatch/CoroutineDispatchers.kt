/*
 * Exposes the default, IO and main dispatchers through static getters. The main getter asks
 * MainDispatcherLoader on every read, while the default and io getters return fixed instances held
 * in private fields.
 */
package app.coroutines.dispatch

import kotlinx.coroutines.internal.MainDispatcherLoader
import kotlinx.coroutines.scheduling.DefaultIoScheduler
import kotlinx.coroutines.scheduling.DefaultScheduler

object CoroutineDispatchers {
  private val Default: CoroutineDispatcher = DefaultScheduler

  private val Unconfined: CoroutineDispatcher = UnconfinedDispatcher

  private val IO: CoroutineDispatcher = DefaultIoScheduler

  @JvmStatic
  val main: MainCoroutineDispatcher get() = MainDispatcherLoader.dispatcher

  @JvmStatic
  val default: CoroutineDispatcher get() = Default
  @JvmStatic
  val io: CoroutineDispatcher get() = IO
}
