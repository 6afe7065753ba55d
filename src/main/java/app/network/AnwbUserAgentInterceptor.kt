package app.network

import java.io.IOException
import nl.cyrevel.foundation.common.data.AnwbUserAgent
import vk.d0_2
import vk.w_2

class AnwbUserAgentInterceptor(
    private val userAgent: AnwbUserAgent,
    private val clientId: String,
) : w_2 {

    @Throws(IOException::class)
    override fun intercept(chain: w_2.a_2): d0_2 {
        val originalRequest = chain.request()
        val newRequestBuilder = originalRequest.h()

        // Every request gets these four headers, and clientId fills both x-anwb-client-id and
        // apikey.
        newRequestBuilder.b("User-Agent", userAgent.getSafeStringValue())
            .b("x-anwb-client-id", clientId)
            .b("apikey", clientId)
            .b("Accept", "application/json")

        return chain.b(newRequestBuilder.a())
    }

    companion object
}
