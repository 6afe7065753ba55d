package nl.cyrevel.foundation.modules.connectedbike.data

import nl.cyrevel.foundation.domain.bike.status.ConnectedBikeStatus
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/** Reads and sets the theft status of a connected bike by its device id. */
class ConnectedBikeDataSource(private val api: Api) {

    interface Api {
        @GET("v1/connected-bike/{deviceId}/status")
        suspend fun getStatus(@Path("deviceId") deviceId: String): ConnectedBikeStatusResponse

        @PUT("v1/connected-bike/status")
        suspend fun updateStatus(@Body request: ConnectedBikeStatusUpdateRequest): ConnectedBikeStatusResponse
    }

    suspend fun getStatus(deviceId: String): ConnectedBikeStatus = api.getStatus(deviceId).toStatus()

    suspend fun updateStatus(deviceId: String, status: ConnectedBikeStatus): ConnectedBikeStatus =
        api.updateStatus(ConnectedBikeStatusUpdateRequest(deviceId, status.name)).toStatus()

    /** Only "MISSING" means reported stolen; any other or no status is an active bike. */
    private fun ConnectedBikeStatusResponse.toStatus() =
        if (status == ConnectedBikeStatus.MISSING.name) ConnectedBikeStatus.MISSING else ConnectedBikeStatus.ACTIVE
}
