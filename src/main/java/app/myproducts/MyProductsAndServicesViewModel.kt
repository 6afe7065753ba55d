/*
 * Turns the account repository's membership data into UI flows: three lists narrowed to active
 * products, plus an error-page flag that also reports a no-connection analytics event. All of them
 * map one cold flow, which collects the repository again whenever stateFlow emits. onErrorTapped
 * feeds stateFlow, so tapping the error page retries the load. The other tap handlers only report
 * analytics events.
 */
package app.myproducts

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.EventKey
import app.analytics.reportEvent
import membership.MyAccountRepository
import membership.data.MyMembershipData
import model.Product
import app.messages.MessageHandler
import app.network.OneShotValue
import app.network.Result2
import app.platform.LifecycleFlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * MessageHandler members are delegated to the injected messageHandler, so callers can use the view
 * model as a handler.
 */
class MyProductsAndServicesViewModel(
    private val myAnwbRepository: MyAccountRepository,
    private val analyticsService: AnalyticsTracker,
    private val messageHandler: MessageHandler,
) : ViewModel(), MessageHandler by messageHandler {
    /**
     * Holds the retry signal; because a StateFlow always has a value, the first collection of
     * productsFlow loads at once.
     */
    private val stateFlow = MutableStateFlow(OneShotValue(Unit))

    // Re-subscribes to the repository data every time the retry signal is emitted.
    private val productsFlow: Flow<Result2<MyMembershipData>> = flow {
        // emitAll suspends until the repository flow completes, so a later signal is handled only
        // after that.
        stateFlow.collect { emitAll(myAnwbRepository.getMyAccountDataFlow()) }
    }

    // Keeps only the active entries of the selected list while preserving the result state.
    private fun activeOnly(result: Result2<MyMembershipData>, select: (MyMembershipData) -> List<Product>?): Result2<List<Product>> {
        // Example: Success with [active a, inactive b] gives Success([a]), while Success with no
        // data or a null list turns into Error(null).
        val active = result.data?.let(select)?.filter { it.isActive() }
        return when (result) {
            is Result2.Success -> active?.let { Result2.Success(it) } ?: Result2.Error(null)
            is Result2.Loading -> Result2.Loading(active)
            is Result2.Error -> Result2.Error(result.exception, active)
        }
    }

    /**
     * Each collector of these flows runs its own collection of productsFlow, since it is not
     * shared.
     */
    val showErrorPage = productsFlow.map { it is Result2.Error }
        .onEach {
            // Reports once per Error emission, and only while showErrorPage is being collected.
            if (it) analyticsService.reportEvent(AnalyticsEvent.ShowError, mapOf(EventKey.ErrorId.toPair("no_connection")))
        }

    val activeInsurancesFlow = productsFlow.map { result -> activeOnly(result, MyMembershipData::insurances) }
    val activeCreditcardsFlow = productsFlow.map { result -> activeOnly(result, MyMembershipData::creditcards) }
    val activeRsaFlow = productsFlow.map { result -> activeOnly(result, MyMembershipData::rsa) }

    fun onMyCreditcardsTapped() {
        analyticsService.reportEvent(AnalyticsEvent.MyAnwbTapLoginMyCreditcards)
    }

    fun onMyInsurancesTapped() {
        analyticsService.reportEvent(AnalyticsEvent.MyAnwbTapLoginMyInsurances)
    }

    fun onCreditcardServicesTapped() {
        analyticsService.reportEvent(AnalyticsEvent.MyAnwbTapMyCreditcardServices)
    }

    fun onInsurancesServicesTapped() {
        analyticsService.reportEvent(AnalyticsEvent.MyAnwbTapMyInsurancesServices)
    }

    fun onRsaServicesTapped() {
        analyticsService.reportEvent(AnalyticsEvent.MyAnwbTapMyRSAServices)
    }

    fun onShowDetailsTapped() {
        analyticsService.reportEvent(AnalyticsEvent.MyAnwbTapShowMyDetails)
    }

    fun onErrorTapped() {
        analyticsService.reportEvent(AnalyticsEvent.TapError, mapOf(EventKey.ErrorId.toPair("no_connection")))
        // Any new value set in stateFlow here makes productsFlow collect the repository again.
        LifecycleFlowCollector.emitUnitSignal(stateFlow)
    }
}
