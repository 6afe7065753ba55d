/*
 * Reads the selected app environment from default shared preferences and derives auth client
 * settings from it. Because isSwitchingAllowed is fixed at false, the getter always returns the
 * production default and the setter writes nothing. As a result, authConfig always resolves to the
 * production string resources.
 */
package com.velvira.ANWBWegenwacht.data

import android.content.Context
import android.content.SharedPreferences

import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.application.ProcessPhoenixWrapper

import environment.AppEnvironment
import environment.AuthConfig

import android.preference.PreferenceManager

class EnvironmentSwitchImpl(private val context: Context) : EnvironmentSwitch {

    override val isSwitchingAllowed: Boolean = false

    override val defaultEnvironment: AppEnvironment = AppEnvironment.valueOf("PRODUCTION")

    private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    override var selectedEnvironment: AppEnvironment
        get() {
            if (!isSwitchingAllowed) return defaultEnvironment
            // A missing key yields the default. A stored name that matches no enum constant makes
            // valueOf throw, and that case also falls back to the default, so the getter never
            // throws.
            val selectedEnvironment =
                sharedPreferences.getString(ENVIRONMENT_SHARED_PREFERENCES_KEY, null)
                    ?: return defaultEnvironment
            return try {
                AppEnvironment.valueOf(selectedEnvironment)
            } catch (e: IllegalArgumentException) {
                defaultEnvironment
            }
        }
        set(value) {
            if (!isSwitchingAllowed) return
            with(sharedPreferences.edit()) {
                putString(ENVIRONMENT_SHARED_PREFERENCES_KEY, value.name)
                // commit writes synchronously, so the value is stored before the setter returns,
                // for example ahead of a later applyChanges call.
                commit()
            }
        }

    override val authConfig: AuthConfig
        get() =
            when (selectedEnvironment) {
                AppEnvironment.PRODUCTION ->
                    AuthConfig(
                        clientId = context.getString(R.string.app_auth_client_id_prod),
                        redirectUri = context.getString(R.string.app_auth_redirect_uri_prod)
                    )
                AppEnvironment.ACCEPTANCE ->
                    AuthConfig(
                        clientId = context.getString(R.string.app_auth_client_id_acc),
                        redirectUri = context.getString(R.string.app_auth_redirect_uri_acc)
                    )
                AppEnvironment.TEST ->
                    AuthConfig(
                        clientId = context.getString(R.string.app_auth_client_id_tst),
                        redirectUri = context.getString(R.string.app_auth_redirect_uri_tst)
                    )
                AppEnvironment.DEVELOP ->
                    AuthConfig(
                        clientId = context.getString(R.string.app_auth_client_id_dev),
                        redirectUri = context.getString(R.string.app_auth_redirect_uri_dev)
                    )
            }

    override fun applyChanges() {
        // Only delegates to the wrapper with this context, so any new selection must already be
        // stored through the setter.
        ProcessPhoenixWrapper.triggerRebirth(context)
    }

    companion object {
        private const val ENVIRONMENT_SHARED_PREFERENCES_KEY = "environment"
    }
}
