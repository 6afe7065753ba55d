/*
 * Stamps every outgoing request with a user agent, the client id under two header names and a JSON
 * Accept header, then passes the rewritten request down the chain.
 */
package app.network

import java.io.IOException
import nl.cyrevel.foundation.common.data.AnwbUserAgent
import okhttp3.Interceptor
import okhttp3.Response

class AnwbUserAgentInterceptor(
    private val userAgent: AnwbUserAgent,
    private val clientId: String,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val newRequestBuilder = originalRequest.newBuilder()

        // header() replaces any earlier value of that name, so these override values set by the
        // caller.
        newRequestBuilder.header("User-Agent", userAgent.safeStringValue)
            .header("x-anwb-client-id", clientId)
            .header("apikey", clientId)
            .header("Accept", "application/json")

        return chain.proceed(newRequestBuilder.build())
    }

    companion object
}
