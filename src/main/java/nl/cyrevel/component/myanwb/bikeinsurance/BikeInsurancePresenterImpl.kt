/*
 * Drives the bike insurance screen from BikeInsuranceRepository: the bike label is set at once,
 * then the status read and any status change run as coroutines on MainScope, so their view calls
 * happen on the main thread. Each request brackets its call with a loading indicator that is
 * hidden on success and on failure alike.
 */
package nl.cyrevel.component.myanwb.bikeinsurance

import android.content.Context
import app.analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging.facade.LogFacade
import mobile.sdk.core.services.CoreServices
import nl.cyrevel.component.myanwb.bikeinsurance.BikeInsuranceContentView.BikeInsuranceViewModel
import nl.cyrevel.foundation.domain.bike.status.ConnectedBikeStatus

/**
 * Shows the insurance at once, then the bike's theft status; a status that cannot be read gives
 * the no-connection alert. Reporting or cancelling a theft tells the view whether it worked.
 */
class BikeInsurancePresenterImpl(
    private val view: BikeInsuranceView,
    private val repository: BikeInsuranceRepository,
    private val coreServices: CoreServices,
    private val analytics: AnalyticsTracker?,
    context: Context,
) : BikeInsurancePresenter, CoroutineScope by MainScope() {

    override fun onViewCreated() {
        val bike = repository.insurance.heeftPechHulpRecht
        // Only the known parts of the bike are joined: with no brand, model "X", colour "blue" and
        // frame "F1" the label is "X blue F1".
        view.setViewState(BikeInsuranceViewModel(
            bike = listOfNotNull(bike?.brandName, bike?.modelName, bike?.colorName, bike?.framenummer).joinToString(" "),
            isStolen = false,
        ))
        view.showLoading(true)
        launch {
            try {
                // Also fails when the bike has no device id, since the repository throws then;
                // that ends in the no-connection alert.
                val status = repository.getStatus()
                view.showLoading(false)
                view.showContent(status)
            } catch (e: Exception) {
                LogFacade.error(e, "Reading the connected bike status failed")
                view.showLoading(false)
                view.showNoConnectionAlert()
            }
        }
    }

    override fun onStatusConfirmed(status: ConnectedBikeStatus, alertMessage: String) {
        view.showReportLoading(true)
        launch {
            try {
                val newStatus = repository.updateStatus(status)
                view.hideReportLoading()
                // Success means the backend returned the requested status; the stolen flag is true
                // only when it returned MISSING.
                view.onTheftStatusChanged(newStatus == status, status, newStatus == ConnectedBikeStatus.MISSING)
            } catch (e: Exception) {
                LogFacade.error(e, "Changing the connected bike status failed")
                view.hideReportLoading()
                view.onTheftStatusChanged(false, status, null)
            }
        }
    }
}
