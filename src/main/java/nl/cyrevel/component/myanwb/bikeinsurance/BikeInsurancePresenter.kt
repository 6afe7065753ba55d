/*
 * Presenter contract of the bike insurance screen: load on creation, then change the theft status.
 */
package nl.cyrevel.component.myanwb.bikeinsurance

import nl.cyrevel.foundation.domain.bike.status.ConnectedBikeStatus

interface BikeInsurancePresenter {
    fun onViewCreated()
    fun onStatusConfirmed(status: ConnectedBikeStatus, alertMessage: String)
}
