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
    private val navigationEvents = MutableStateFlow<OneShotValue<NavigationEvent>?>(null)

    fun getNavigationEvents(): Flow<OneShotValue<NavigationEvent>?> = navigationEvents.asStateFlow()

    /**
     * Triggers navigation to a given route.
     */
    fun navigateTo(route: String) {
        navigationEvents.value = OneShotValue(NavigationEvent.NavigateTo(route))
    }

    /**
     * Navigates back to the previous screen in the navigation stack.
     */
    fun navigateBack() {
        navigationEvents.value = OneShotValue(NavigationEvent.NavigateBack)
    }
}
