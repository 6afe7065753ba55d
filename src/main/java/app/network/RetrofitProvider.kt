package app.network

import hi.m_2
import bd.c_2
import il.a_2
import auth3.AppAuthAuthenticator
import auth3.AppAuthInterceptor
import app.auth2.AuthStateRepository
import java.util.concurrent.TimeUnit
import nl.cyrevel.foundation.Foundation
import retrofit2.Converter
import retrofit2.Retrofit
import vk.z_2

class RetrofitProvider(private val networkConfiguration: Foundation.NetworkConfiguration) {
    private val jsonConverterFactory: Converter.Factory = c_2.a(json, MediaTypes.json)

    fun createRetrofit(
        factory: Converter.Factory? = jsonConverterFactory,
        configureClient: ((z_2.a_2) -> Unit)? = null,
        configureRetrofit: ((Retrofit.Builder) -> Unit)? = null,
    ): Retrofit {
        val client =
            z_2.a_2()
                .d(30, TimeUnit.SECONDS)
                .J(30, TimeUnit.SECONDS)
                .I(30, TimeUnit.SECONDS)
                .a(
                    AnwbUserAgentInterceptor(
                        userAgent = networkConfiguration.getAnwbUserAgent(),
                        clientId = networkConfiguration.getEnvironment().m(),
                    ),
                ).apply { configureClient?.let { configureClient(this) } }
                .a(a_2().c(networkConfiguration.getLoggingLevel()))
                .c()

        return Retrofit
            .Builder()
            .client(client)
            .baseUrl(networkConfiguration.getEnvironment().i())
            .apply {
                // A null factory adds no converter factory at all.
                factory?.let(this::addConverterFactory)
            }.also { builder ->
                configureRetrofit?.let { configure -> configure(builder) }
            }.build()
    }

    /**
     * The auth hooks are registered before the caller's configureClient, so the caller's additions
     * follow them.
     */
    fun createRetrofitWithAuth(
        factory: Converter.Factory? = jsonConverterFactory,
        configureClient: ((z_2.a_2) -> Unit)? = null,
        configureRetrofit: ((Retrofit.Builder) -> Unit)? = null,
        authStateRepository: AuthStateRepository,
    ): Retrofit =
        createRetrofit(factory, {
            it.a(AppAuthInterceptor(authStateRepository))
            it.b(AppAuthAuthenticator(authStateRepository))
            configureClient?.invoke(it)
        }, configureRetrofit)

    companion object {
        // Shared Json instance backing the default converter factory
        val json =
            m_2.b {
                d(true)
            }
    }
}
