package navigation

import app.network.OneShotValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class NavigationEventDispatcher {
    /**
     * Starts null, meaning no event yet. A StateFlow keeps only the latest value, so an
     * uncollected event is replaced by the next.
     */
    private val events = MutableStateFlow<OneShotValue<NavigationEvent>?>(null)

    val navigationEvents: Flow<OneShotValue<NavigationEvent>?> = events.asStateFlow()

    /**
     * Triggers navigation to a given route.
     */
    fun navigateTo(route: String) {
        events.value = OneShotValue(NavigationEvent.NavigateTo(route))
    }

    /**
     * Navigates back to the previous screen in the navigation stack.
     */
    fun navigateBack() {
        events.value = OneShotValue(NavigationEvent.NavigateBack)
    }
}
