package membership

import nl.cyrevel.foundation.modules.myanwb.data.RelationsApiResponse
import nl.cyrevel.foundation.modules.myanwb.data.RelationsAppSubsetResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The leading slash on the relations endpoint makes Retrofit resolve it from the host root, while
 * the subset path is relative to the base URL.
 */
interface MyAccountService {

    /**
     * Fetches the relations app subset, optionally including the bike insurance.
     */
    @GET("v1/relations-app-subset")
    suspend fun getRelationsAppSubset(
        @Query("includeFietsDoorlopend")
        includeBikeInsurance: Boolean,
    ): RelationsAppSubsetResponse

    /**
     * Fetches a relations api endpoint
     */
    @GET("/v3/relations/me")
    suspend fun getRelationsApi(
        @Query("query")
        parameter: String,
    ): RelationsApiResponse
}
