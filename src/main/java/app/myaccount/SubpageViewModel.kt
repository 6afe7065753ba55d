/*
 * Exposes a NavigationEventDispatcher's events as uiState and turns an up-click into a
 * navigateBack request.
 */
package app.myaccount

import androidx.lifecycle.ViewModel
import navigation.NavigationEventDispatcher

internal class SubpageViewModel : ViewModel() {
    private val controller = NavigationEventDispatcher()

    val uiState get() = controller.navigationEvents

    fun reset() = controller.navigateBack()

    // Callbacks

    fun onUpClicked() = this.reset()
}
