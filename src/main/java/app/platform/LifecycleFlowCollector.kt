/*
 * Collects a flow in a lifecycle's scope only while the lifecycle is at least minActiveState, and
 * posts one-shot Unit signals into a state flow.
 */
package app.platform

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import app.network.OneShotValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object LifecycleFlowCollector {
    fun <T> collectOnLifecycle(
        flow: Flow<T>,
        lifecycle: Lifecycle,
        minActiveState: Lifecycle.State,
        block: (T) -> Unit,
    ): Job =
        lifecycle.coroutineScope.launch {
            // flowWithLifecycle stops collecting below minActiveState and restarts collection from
            // scratch once that state is reached again.
            flow.flowWithLifecycle(lifecycle, minActiveState).collect { value ->
                block(value)
            }
        }

    internal fun emitUnitSignal(flow: MutableStateFlow<OneShotValue<Unit>>) {
        flow.value = OneShotValue(Unit)
    }
}
