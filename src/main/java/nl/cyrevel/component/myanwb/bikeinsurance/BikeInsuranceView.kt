/*
 * Callbacks the presenter uses on the bike insurance screen: view state, two loading indicators,
 * the status, the no-connection alert and the outcome of a theft status change.
 */
package nl.cyrevel.component.myanwb.bikeinsurance

import nl.cyrevel.component.myanwb.bikeinsurance.BikeInsuranceContentView.BikeInsuranceViewModel
import nl.cyrevel.foundation.domain.bike.status.ConnectedBikeStatus

interface BikeInsuranceView {
    fun setViewState(viewModel: BikeInsuranceViewModel)
    fun showLoading(show: Boolean)
    fun showContent(status: ConnectedBikeStatus)
    fun showNoConnectionAlert()
    fun showReportLoading(hideAlert: Boolean)
    fun hideReportLoading()
    fun onTheftStatusChanged(isSuccess: Boolean, status: ConnectedBikeStatus, isStolen: Boolean?)
}
