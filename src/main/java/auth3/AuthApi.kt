/*
 * Declares Retrofit form-encoded POSTs for token migration: migrateToken posts to a URL given per
 * call and returns no body, while refreshOldToken posts to a path under the base URL and returns a
 * MigrationResponse.
 */
package auth3

import android.net.Uri
import nl.cyrevel.foundation.common.data.auth.model.MigrationResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface AuthApi {

    @FormUrlEncoded
    @POST
    suspend fun migrateToken(
        @Url url: Uri,
        @Field("token") token: String,
        @Field("client_id") clientId: String
    )

    @FormUrlEncoded
    @POST("v1/auth/refresh-old-token")
    suspend fun refreshOldToken(
        @Field("refresh_token") refreshToken: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("client_id") clientId: String
    ): MigrationResponse
}
