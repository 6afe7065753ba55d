package com.velvira.ANWBWegenwacht.data.remote.interceptors

import app.auth2.AuthStateRepository
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds `Authorization: Bearer <token>` only when an access token is available;
 * otherwise the request is sent unchanged.
 */
class OptionalAnwbAuthInterceptor(
    private val authStateRepository: AuthStateRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Intercept has to return synchronously, so the OkHttp thread waits here until the token
        // lookup finishes.
        val accessToken = runBlocking { authStateRepository.getAccessToken() }

        // A null, empty or whitespace-only token leaves the request as it is, so no empty Bearer
        // header is ever sent.
        val request = if (!accessToken.isNullOrBlank()) {
            chain.request().newBuilder()
                .header("Authorization", "Bearer $accessToken")
                .build()
        } else {
            chain.request()
        }
        return chain.proceed(request)
    }
}
