/*
 * Compose helpers. One collects a flow of one-shot values into state and runs a suspending block
 * for each value it claims. The other shows a snackbar at once, dismissing any current one, and
 * calls back if its action is chosen.
 */
package app.ui

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.CoroutineScope
import app.network.OneShotValue
import kotlinx.coroutines.flow.Flow

object ComposeExtensions {
	@Composable
	fun <Y, T : OneShotValue<Y>> Flow<T?>.ObserveAsLaunchedEffect(
		label: String = "",
		block: suspend CoroutineScope.(Y) -> Unit
	) {
		val state = collectAsState(initial = null)
		// Keyed on the value, so each new emission restarts the effect; if claim returns null, the
		// block is skipped.
		LaunchedEffect(state.value) {
			val value = state.value
			value?.claim(label)?.let { block(it) }
		}
	}

	suspend fun SnackbarHostState.showNow(
		message: String,
		actionLabel: String? = null,
		onLabelClicked: (() -> Unit)? = null,
		duration: SnackbarDuration = SnackbarDuration.Short
	) {
		currentSnackbarData?.dismiss()
		val result = showSnackbar(message, actionLabel, duration)
		if (result == SnackbarResult.ActionPerformed) {
			onLabelClicked?.invoke()
		}
	}
}
