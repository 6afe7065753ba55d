/*
 * Binds the data source's status calls to the device of the insured bike, read from the insurance
 * held here.
 */
package nl.cyrevel.component.myanwb.bikeinsurance

import domain.BikeInsuranceInfo
import nl.cyrevel.foundation.domain.bike.status.ConnectedBikeStatus
import nl.cyrevel.foundation.modules.connectedbike.data.ConnectedBikeDataSource

/** The shown insurance and the theft status of the connected bike it covers. */
class BikeInsuranceRepository(private val dataSource: ConnectedBikeDataSource, val insurance: BikeInsuranceInfo) {

    /**
     * Read on every call; with no covered bike or no device id it throws, which the presenter
     * catches.
     */
    private val deviceId: String
        get() = insurance.heeftPechHulpRecht?.deviceId ?: throw IllegalStateException("The insured bike has no connected device")

    suspend fun getStatus(): ConnectedBikeStatus = dataSource.getStatus(deviceId)

    suspend fun updateStatus(status: ConnectedBikeStatus): ConnectedBikeStatus = dataSource.updateStatus(deviceId, status)
}
