/*
 * Holds the visibility state of the membership card's barcode and back side, and whether the
 * new-card dialog should show. Each toggle flips its own state flow and reports a show or hide
 * analytics event for the new value. The dialog flag is read from a stored preference, so it turns
 * off only once dismissNewCardDialog has saved it.
 */
package app.membership.card

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.reportEvent
import app.network.AppStatePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MembershipCardViewModel(
    private val analyticsService: AnalyticsTracker,
    private val appStatePreferences: AppStatePreferences,
) : ViewModel() {

    private val _backsideVisible = MutableStateFlow(false)
    val backsideVisible: Flow<Boolean> = _backsideVisible
    private val _barcodeVisible = MutableStateFlow(false)
    val barcodeVisible: Flow<Boolean> = _barcodeVisible

    fun toggleShowBarcode() {
        // The new value is worked out before reporting, so the event matches where the user is
        // going: false becomes true and the show event is sent.
        val visible = _barcodeVisible.value.not()
        if (visible) {
            analyticsService.reportEvent(AnalyticsEvent.MyAnwbTapShowBarcode)
        } else {
            analyticsService.reportEvent(AnalyticsEvent.MyAnwbTapHideBarcode)
        }
        _barcodeVisible.value = visible
    }

    fun toggleShowCardBack() {
        val visible = _backsideVisible.value.not()

        if (visible) {
            analyticsService.reportEvent(AnalyticsEvent.MyAnwbTapShowBackside)
        } else {
            analyticsService.reportEvent(AnalyticsEvent.MyAnwbTapHideBackside)
        }
        _backsideVisible.value = visible
    }

    /**
     * Emits true until the preference says the dialog has been seen.
     */
    val showNewCardDialog: Flow<Boolean> = appStatePreferences.hasSeenNewCardDialog.map { !it }

    fun dismissNewCardDialog() = viewModelScope.launch {
        appStatePreferences.setHasSeenNewCardDialog()
    }
}
