/*
 * Turns each of the two entry clicks into an analytics event followed by a route request. The
 * requests go into a private dispatcher, whose event flow the screen reads through getRouteFlow.
 */
package app.account.ui

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.reportEvent
import app.myaccount.AccountDestination
import app.network.OneShotValue
import kotlinx.coroutines.flow.Flow
import navigation.NavigationEvent
import navigation.NavigationEventDispatcher

class MyAnwbViewModel(private val analyticsService: AnalyticsTracker) : ViewModel() {
    private val routeChannel = NavigationEventDispatcher()

    fun myDataClicked() {
        // The event is reported before the route is requested, so every tap is tracked.
        analyticsService.reportEvent(AnalyticsEvent.MyAnwbTapMyDetails)

        navigateTo(AccountDestination.DetailsDestination.route)
    }

    fun productsAndServicesClicked() {
        analyticsService.reportEvent(AnalyticsEvent.MyAnwbTapMyProductAndServices)

        navigateTo(AccountDestination.ProductsDestination.route)
    }

    /**
     * Per its type, the flow emits OneShotValue wrappers and may emit null, so a collector must
     * handle both cases.
     */
    fun getRouteFlow(): Flow<OneShotValue<NavigationEvent>?> = routeChannel.navigationEvents

    /**
     * This is public, so routes other than the two entries can be pushed into the same dispatcher.
     */
    fun navigateTo(route: String) {
        routeChannel.navigateTo(route)
    }
}
