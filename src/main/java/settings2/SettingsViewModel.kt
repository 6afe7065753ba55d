/*
 * Settings screen model that turns up presses into a back navigation through its own dispatcher
 * and reports taps on the personal data entry to analytics. The screen collects observeState to
 * act on those navigation events.
 */
package settings2

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.reportEvent
import app.network.OneShotValue
import kotlinx.coroutines.flow.Flow
import navigation.NavigationEvent
import navigation.NavigationEventDispatcher

class SettingsViewModel(
    private val analyticsService: AnalyticsTracker
) : ViewModel() {

    private val settingsRepository = NavigationEventDispatcher()

    fun observeState(): Flow<OneShotValue<NavigationEvent>?> {
        return settingsRepository.navigationEvents
    }

    fun reset() {
        settingsRepository.navigateBack()
    }

    fun trackPersonalDataTap() {
        analyticsService.reportEvent(AnalyticsEvent.MyAnwbTapPersonalData)
    }

    /**
     * Delegates to reset, which dispatches a back navigation event.
     */
    fun onUpClicked() {
        reset()
    }
}
