/*
 * Retrofit endpoints, each returning an RxJava Single, for breakdown reports, vehicle lookup by
 * license plate and geocoding in both directions. ServiceHelper creates it on a client carrying
 * the optional auth interceptor.
 */
package com.velvira.ANWBWegenwacht.data.remote

import com.velvira.ANWBWegenwacht.data.models.breakdown.BreakdownNetworkResponse
import com.velvira.ANWBWegenwacht.data.models.breakdown.BreakdownRequest
import com.velvira.ANWBWegenwacht.data.models.geocoder.response.GeocoderResponse
import com.velvira.ANWBWegenwacht.data.models.vehicle.VehicleCheckResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RemoteService {
    @POST("v2/roadside-assistance")
    fun reportBreakdown(
            @Body breakdownRequest: BreakdownRequest): Single<BreakdownNetworkResponse>

    /**
     * Retrofit substitutes the plate into the path segment and URL-encodes it as a path value.
     */
    @GET("connected-car-sales-funnel/models/{license_plate}")
    fun getVehicleInformation(@Path("license_plate") licensePlate: String): Single<VehicleCheckResponse>

    /**
     * The fixed app and language parameters stay in the path, and Retrofit appends latlng after
     * them; the caller formats the coordinate string.
     */
    @GET("v1/geocoder/proxy?app=ww&language=nl")
    fun getAddressForCoordinates(@Query("latlng") coordinates: String): Single<GeocoderResponse>

    @GET("v1/geocoder/proxy?app=ww&language=nl")
    fun getAddressForQuery(@Query("address") addressToSearch: String): Single<GeocoderResponse>
}
