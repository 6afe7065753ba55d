/*
 * Builds Retrofit instances that share timeouts, identifying headers, logging and a lenient JSON
 * converter, with hooks that let callers adjust the OkHttp and Retrofit builders.
 * createRetrofitWithAuth wraps createRetrofit and adds token handling through the client hook,
 * ahead of any changes the caller makes.
 */
package app.network

import auth3.AppAuthAuthenticator
import auth3.AppAuthInterceptor
import app.auth2.AuthStateRepository
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import nl.cyrevel.foundation.Foundation
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

class RetrofitProvider(private val networkConfiguration: Foundation.NetworkConfiguration) {
    private val jsonConverterFactory: Converter.Factory = json.asConverterFactory(MediaTypes.JSON)

    fun createRetrofit(
        factory: Converter.Factory? = jsonConverterFactory,
        configureClient: ((OkHttpClient.Builder) -> Unit)? = null,
        configureRetrofit: ((Retrofit.Builder) -> Unit)? = null,
    ): Retrofit {
        // Interceptors run in the order added: identifying headers first, then anything from
        // configureClient, and logging last so it records the final request.
        val client =
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(
                    AnwbUserAgentInterceptor(
                        userAgent = networkConfiguration.anwbUserAgent,
                        clientId = networkConfiguration.environment.clientId,
                    ),
                ).apply { configureClient?.let { configureClient(this) } }
                .addInterceptor(HttpLoggingInterceptor().setLevel(networkConfiguration.loggingLevel))
                .build()

        return Retrofit
            .Builder()
            .client(client)
            .baseUrl(networkConfiguration.environment.apiBaseUrl)
            .apply {
                // A null factory adds no converter, which leaves only Retrofit's built-in
                // converters.
                factory?.let(this::addConverterFactory)
            }.also { builder ->
                configureRetrofit?.let { configure -> configure(builder) }
            }.build()
    }

    fun createRetrofitWithAuth(
        factory: Converter.Factory? = jsonConverterFactory,
        configureClient: ((OkHttpClient.Builder) -> Unit)? = null,
        configureRetrofit: ((Retrofit.Builder) -> Unit)? = null,
        authStateRepository: AuthStateRepository,
    ): Retrofit =
        createRetrofit(factory, {
            // Added inside the client hook, so it runs after the header interceptor and before
            // logging.
            it.addInterceptor(AppAuthInterceptor(authStateRepository))
            // OkHttp consults the authenticator when a response comes back as 401.
            it.authenticator(AppAuthAuthenticator(authStateRepository))
            configureClient?.invoke(it)
        }, configureRetrofit)

    companion object {
        // Shared Json instance backing the default converter factory
        val json =
            Json {
                // Unknown response fields are skipped instead of failing decoding.
                ignoreUnknownKeys = true
            }
    }
}
