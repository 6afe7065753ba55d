/*
 * Builds an account authenticator in onCreate from the subclass's network configuration, utm value
 * and enabled flag, then hands that authenticator's binder to the system in onBind.
 */
package nl.cyrevel.component.login.sso.authenticator

import android.app.Service
import android.content.Intent
import android.os.IBinder
import auth.AuthService
import broadcast.SsoBroadcast
import app.network.RetrofitProvider
import nl.cyrevel.foundation.Foundation
import nl.cyrevel.foundation.common.domain.Utm
import account.sso.SsoAccountAuthenticator

/**
 * Each environment has a service that implements this with the correct network configuration.
 */
abstract class BaseAuthenticatorService : Service() {

    protected abstract val networkConfiguration: Foundation.NetworkConfiguration
    protected abstract val utm: Utm
    protected abstract val isAuthenticatorEnabled: Boolean

    /**
     * Set in onCreate and read in onBind, which Android calls only after onCreate.
     */
    protected lateinit var authenticator: SsoAccountAuthenticator

    override fun onCreate() {
        super.onCreate()
        val context = applicationContext
        // Each read of networkConfiguration runs the subclass getter, which builds a fresh copy
        // from the lazily injected configuration, first resolved here.
        val authService = RetrofitProvider(networkConfiguration).createRetrofit().create(AuthService::class.java)
        val ssoBroadcast = SsoBroadcast(context, networkConfiguration.environment)
        authenticator = SsoAccountAuthenticator(context, networkConfiguration, authService, ssoBroadcast, isAuthenticatorEnabled, this.utm)
    }

    override fun onBind(intent: Intent): IBinder? {
        return authenticator.iBinder
    }
}
