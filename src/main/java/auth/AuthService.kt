package auth

import nl.cyrevel.foundation.modules.auth.data.EncryptTokenRequest
import nl.cyrevel.foundation.modules.auth.data.EncryptTokenResponse
import nl.cyrevel.foundation.modules.auth.data.TokenResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The account endpoints of the legacy single sign-on: the user id and password login and the
 * refresh of its tokens (the calling app's package is the user agent), and the encryption of an
 * access token for an app-to-web link.
 */
interface AuthService {
    @FormUrlEncoded
    @POST("v1/auth/login")
    suspend fun login(
        @Header("User-Agent") userAgent: String,
        @Field("userId") userId: String,
        @Field("password") password: String,
        @Field("organizationId") organizationId: String,
    ): TokenResponse

    @FormUrlEncoded
    @POST("v1/auth/refresh")
    suspend fun refreshAccessToken(
        @Header("User-Agent") userAgent: String,
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String,
    ): TokenResponse

    @POST("v1/auth/encrypt-token")
    suspend fun encryptToken(@Body request: EncryptTokenRequest): EncryptTokenResponse
}
