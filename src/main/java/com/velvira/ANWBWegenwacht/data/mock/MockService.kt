/*
 * Stands in for the remote service by loading canned JSON from assets through MockDataHelper, with
 * the variant chosen from MockDataConfig. Each method ignores its request argument and builds an
 * asset folder path. It then parses the file it finds with a fresh Gson into the response model,
 * or returns an error Single when no file exists. Results are ready at subscription, with no delay
 * or threading.
 */
package com.velvira.ANWBWegenwacht.data.mock

import com.google.gson.Gson
import com.velvira.ANWBWegenwacht.data.models.breakdown.BreakdownNetworkResponse
import com.velvira.ANWBWegenwacht.data.models.breakdown.BreakdownRequest
import com.velvira.ANWBWegenwacht.data.models.geocoder.response.GeocoderResponse
import com.velvira.ANWBWegenwacht.data.models.vehicle.VehicleCheckResponse
import com.velvira.ANWBWegenwacht.data.remote.RemoteService
import io.reactivex.Single

class MockService(
    val helper: MockDataHelper
) : RemoteService {

    /**
     * The license plate is not used. Every call returns the same file from
     * connected-car-sales-funnel/models, named license-plate plus the configured suffix.
     */
    override fun getVehicleInformation(licensePlate: String): Single<VehicleCheckResponse> {
        val path = listOf("connected-car-sales-funnel", "models")
        val mockData = MockDataConfig.vehicleInformationResponse
        val responseBody = helper.getMockBody(path, fileName = "license-plate", response = mockData)
        // When no matching asset exists, Single.error is returned with a bare Throwable instead of a
        // parsed response.
        return responseBody?.let {
            val response = Gson().fromJson(responseBody, VehicleCheckResponse::class.java) as VehicleCheckResponse
            Single.just(response)
        } ?: Single.error(Throwable())
    }

    /**
     * Coordinates are not used. This method and getAddressForQuery read the same v1/geocoder/proxy
     * file, so both return identical data for the same config.
     */
    override fun getAddressForCoordinates(coordinates: String): Single<GeocoderResponse> {
        val path = listOf("v1", "geocoder")
        val mockData = MockDataConfig.geocoderResponse
        val responseBody = helper.getMockBody(path, fileName = "proxy", response = mockData)
        return responseBody?.let {
            val response = Gson().fromJson(responseBody, GeocoderResponse::class.java) as GeocoderResponse
            Single.just(response)
        } ?: Single.error(Throwable())
    }

    override fun getAddressForQuery(addressToSearch: String): Single<GeocoderResponse> {
        val path = listOf("v1", "geocoder")
        val mockData = MockDataConfig.geocoderResponse
        val responseBody = helper.getMockBody(path, fileName = "proxy", response = mockData)
        return responseBody?.let {
            val response = Gson().fromJson(responseBody, GeocoderResponse::class.java) as GeocoderResponse
            Single.just(response)
        } ?: Single.error(Throwable())
    }

    /**
     * Uses roadsideAssistanceNetworkResponse, which defaults to ACCEPTED, so the lookup tries
     * v1/roadside-assistance-accepted.json and then v1/roadside-assistance.json. DECLINED has no
     * such fallback.
     */
    override fun reportBreakdown(breakdownRequest: BreakdownRequest): Single<BreakdownNetworkResponse> {
        val path = listOf("v1")
        val mockData = MockDataConfig.roadsideAssistanceNetworkResponse
        val responseBody = helper.getMockBody(path, fileName = "roadside-assistance", response = mockData)
        return responseBody?.let {
            val response = Gson().fromJson(responseBody, BreakdownNetworkResponse::class.java) as BreakdownNetworkResponse
            Single.just(response)
        } ?: Single.error(Throwable())
    }
}
