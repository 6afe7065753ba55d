/*
 * Handles the about page's actions. Link taps open a URI through BrowserUtils in a coroutine and
 * are reported to analytics, and the up action emits a one-shot back event on uiState for the page
 * to consume.
 */
package aboutapp

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.reportEvent
import app.network.OneShotValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import navigation.NavigationEvent
import navigation.NavigationEventDispatcher
import browser.BrowserUtils

class AboutAppViewModel(private val analyticsService: AnalyticsTracker) : ViewModel() {

    private val stateHolder = NavigationEventDispatcher()
    val uiState: Flow<OneShotValue<NavigationEvent>?>
        get() = stateHolder.navigationEvents

    fun onDisclaimerClicked(url: Uri, context: Context) {
        // The open runs in viewModelScope, so it is cancelled when the view model is cleared, and
        // the analytics report below does not wait for it.
        viewModelScope.launch {
            BrowserUtils.openUri(context, url)
        }
        analyticsService.reportEvent(AnalyticsEvent.MyAnwbTapDisclaimer)
    }

    fun onPrivacyClicked(url: Uri, context: Context) {
        viewModelScope.launch {
            BrowserUtils.openUri(context, url)
        }
        analyticsService.reportEvent(AnalyticsEvent.MyAnwbTapPrivacyPolicy)
    }

    fun onLicensesClicked() {
        analyticsService.reportEvent(AnalyticsEvent.MyAnwbTapLicences)
    }

    /**
     * This emits a back navigation event through the dispatcher and does not reset any state.
     */
    fun clear() {
        stateHolder.navigateBack()
    }

    fun onUpClicked() {
        clear()
    }
}
