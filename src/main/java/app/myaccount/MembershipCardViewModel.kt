package app.myaccount

import android.content.Context
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.reportEvent
import app.auth2.AuthStateRepository
import app.network.OneShotValue
import app.network.Result2
import auth4.IsAuthorizedUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import membership.MyAccountRepository
import nl.cyrevel.foundation.modules.myanwb.data.MembershipDetails
import nl.cyrevel.libs.R

/**
 * Account state of the My ANWB pages: whether the user is logged in, the membership details for
 * the card, and the logout button with its confirm dialog.
 */
class MembershipCardViewModel(
    private val context: Context,
    private val repository: MyAccountRepository,
    private val authStateRepository: AuthStateRepository,
    private val analyticsService: AnalyticsTracker,
    isAuthorizedUseCase: IsAuthorizedUseCase,
) : ViewModel() {

    sealed class UiState {
        object Loading : UiState()
        object Error : UiState()
        data class Content(val details: MembershipDetails) : UiState()
    }

    /** A snackbar: its text, the label of its action and what the action does. */
    class Effect(val label: String, val pendingEvent: String?, val scope: (() -> Unit)?)

    private val refreshSignal = MutableStateFlow(0)
    private val effectsFlow = MutableStateFlow<OneShotValue<Effect>?>(null)
    private val logoutDialogFlow = MutableStateFlow(false)

    val isLoggedIn: Flow<Boolean> = isAuthorizedUseCase.observeIsAuthorized()
    val logoutButtonVisible: Flow<Boolean> = isLoggedIn
    val logoutDialogVisible: Flow<Boolean> = logoutDialogFlow.asStateFlow()
    val effects: Flow<OneShotValue<Effect>?> = effectsFlow.asStateFlow()

    /**
     * Cached details stay on the card while a reload runs; a failed reload keeps them and offers a
     * retry in a snackbar, and without them the card shows the error.
     */
    val uiState: Flow<UiState> = refreshSignal.flatMapLatest { repository.getMembershipDetails() }.map { result ->
        val details = result.data
        when {
            result is Result2.Error && details != null -> {
                effectsFlow.value = OneShotValue(
                    Effect(
                        context.getString(R.string.my_anwb_membership_card_request_failed),
                        context.getString(R.string.request_failed_default_button),
                        ::refreshMembershipDetails
                    )
                )
                UiState.Content(details)
            }
            result is Result2.Error -> UiState.Error
            details != null -> UiState.Content(details)
            else -> UiState.Loading
        }
    }

    fun refreshMembershipDetails() {
        refreshSignal.value++
    }

    fun logoutButtonClicked() {
        logoutDialogFlow.value = true
    }

    fun logoutCanceled() {
        logoutDialogFlow.value = false
    }

    fun logoutConfirmed() {
        logoutDialogFlow.value = false
        analyticsService.reportEvent(AnalyticsEvent.MyAnwbTapAnwbLogout)
        authStateRepository.logout()
    }
}
