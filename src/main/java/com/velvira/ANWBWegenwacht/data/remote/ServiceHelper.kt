/*
 * Builds the app's two Retrofit services lazily, sharing one Gson converter and one RxJava2 call
 * adapter factory. RemoteService uses a client with OptionalAnwbAuthInterceptor, while
 * RemoteAuthService uses Foundation's authenticated Retrofit factory. Both receive the same
 * AuthStateRepository.
 */
package com.velvira.ANWBWegenwacht.data.remote

import app.auth2.AuthStateRepository
import com.velvira.ANWBWegenwacht.data.remote.interceptors.OptionalAnwbAuthInterceptor
import nl.cyrevel.foundation.Foundation
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ServiceHelper(authStateRepository: AuthStateRepository) {

    private val gsonConverterFactory: GsonConverterFactory = GsonConverterFactory.create()
    /**
     * Internal rather than private, so other code in the module can reuse this factory.
     */
    internal val rxJava2CallAdapterFactory: RxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create()

    /**
     * Built on first access; Kotlin's lazy is synchronized by default, so concurrent first reads
     * still create a single instance.
     */
    val remoteService: RemoteService by lazy {
        Foundation.network().createRetrofit(
                factory = gsonConverterFactory,
                configureClient = {
                    it.addInterceptor(OptionalAnwbAuthInterceptor(authStateRepository))
                },
                configureRetrofit = {
                    it.addCallAdapterFactory(rxJava2CallAdapterFactory)
                }).create(RemoteService::class.java)
    }

    val remoteAuthService: RemoteAuthService by lazy {
        Foundation.network().createRetrofitWithAuth(
                factory = gsonConverterFactory,
                configureRetrofit = {
                    it.addCallAdapterFactory(rxJava2CallAdapterFactory)
                },
                authStateRepository = authStateRepository).create(RemoteAuthService::class.java)
    }
}
