package app.platform

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import app.network.OneShotValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object FlowExtensions {
    /**
     * The returned Job can be cancelled to stop collecting earlier.
     */
    fun <T> Flow<T>.collectOnLifecycle(
        lifecycle: Lifecycle,
        minActiveState: Lifecycle.State,
        block: (T) -> Unit,
    ): Job =
        lifecycle.coroutineScope.launch {
            // Collection stops while the lifecycle is below minActiveState and restarts when it is
            // reached again. It ends when the lifecycle is destroyed.
            this@collectOnLifecycle.flowWithLifecycle(lifecycle, minActiveState).collect { value ->
                block(value)
            }
        }

    fun MutableStateFlow<OneShotValue<Unit>>.emitUnitSignal() {
        value = OneShotValue(Unit)
    }
}
