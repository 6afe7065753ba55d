/*
 * A view model that keeps an analytics tracker and its own private navigation event dispatcher.
 */
package app.account.ui

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import navigation.NavigationEventDispatcher

class MembershipDetailsViewModel(private val analyticsService: AnalyticsTracker) : ViewModel() {
    private val routeChannel = NavigationEventDispatcher()
}
