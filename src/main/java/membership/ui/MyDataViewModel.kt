/*
 * Loads the account membership data for MyDataScreen by collecting the repository flow again each
 * time refreshSignal changes. Every Error result in that flow is reported to analytics. retry
 * reports the tap and then updates the signal, which starts a new collection. The details button
 * opens an external URL in the browser, and the up button sends a back event through the
 * dispatcher.
 */
package membership.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.EventKey
import app.analytics.reportEvent
import app.analytics.reportEventWithParameters
import browser.BrowserUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import app.links.ExternalUrl
import app.myaccount.AccountDestination
import navigation.NavigationEvent
import navigation.NavigationEventDispatcher
import app.network.OneShotValue
import app.network.Result2
import membership.MyAccountRepository
import app.platform.LifecycleFlowCollector

class MyDataViewModel(
    myAnwbRepository: MyAccountRepository,
    private val analyticsService: AnalyticsTracker
) :
    ViewModel() {

    private val detailsHolder = NavigationEventDispatcher()

    // used for retry mechanism
    private val refreshSignal = MutableStateFlow(OneShotValue(Unit))
    /**
     * emitAll collects the whole repository flow before transform handles the next signal, so an
     * earlier collection is not cancelled. StateFlow drops a value equal to the current one, so a
     * signal only takes effect when the new OneShotValue is unequal to the old one.
     */
    val myDataFlow = refreshSignal.transform { emitAll(myAnwbRepository.getMyAccountDataFlow()) }
        .onEach {
            // Every Error emission is reported, including repeats after retries, and the error id
            // is always "no_connection" whatever the cause.
            if (it is Result2.Error) {
                analyticsService.reportEvent(
                    AnalyticsEvent.ShowError,
                    mapOf(EventKey.ErrorId.toPair("no_connection"))
                )
            }
        }

    /**
     * The getter returns the dispatcher's flow, and that is the flow the screen's
     * NavigationHandler observes.
     */
    val detailsState: Flow<OneShotValue<NavigationEvent>?>
        get() = detailsHolder.navigationEvents

    fun onShowDetailsClicked(context: Context) {
        // Building the URL and opening the browser run in a coroutine that is cancelled with the
        // view model. The analytics event below is reported without waiting for it.
        viewModelScope.launch {
            val url = ExternalUrl.MY_ANWB_DATA.buildUri(AccountDestination.DetailsDestination.route)
            BrowserUtils.openUri(context, url)
        }
        analyticsService.reportEventWithParameters(AnalyticsEvent.MyAnwbTapShowMyDetails)
    }

    fun retry() {
        analyticsService.reportEvent(
            AnalyticsEvent.TapError,
            mapOf(EventKey.ErrorId.toPair("no_connection"))
        )
        // The new signal value makes myDataFlow collect the repository data again.
        LifecycleFlowCollector.emitUnitSignal(refreshSignal)
    }

    fun clearDetails() {
        // Sends a back navigation event to the observers of detailsState.
        detailsHolder.navigateBack()
    }

    fun onUpClicked() {
        clearDetails()
    }
}
