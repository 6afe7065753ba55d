/*
 * Forwards each lifecycle event of the composition's LifecycleOwner to a callback while the
 * composable stays composed.
 */
package app.platform

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun LifecycleEventEffect(
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit,
) {
    // Reading the latest callback avoids re-registering the observer whenever onEvent changes.
    val currentOnEvent = rememberUpdatedState(onEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)

    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { owner, event ->
            currentOnEvent.value.invoke(owner, event)
        }
        lifecycle.addObserver(observer)
        // Runs on leaving composition or when the owner key changes, so old owners stop calling
        // back.
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}
