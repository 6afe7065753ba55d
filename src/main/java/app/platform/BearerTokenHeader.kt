/*
 * Sets OkHttp's Authorization header to a bearer token, replacing any earlier value.
 */
package app.platform

import okhttp3.Request

object BearerTokenHeader {
    fun addBearerHeader(builder: Request.Builder, token: String): Request.Builder =
        builder.header("Authorization", "Bearer $token")
}
