/*
 * Sets up the process-wide dependencies when the app starts. onCreate first checks for a restart
 * process, then starts Koin with a foundation module configured from the environment switch and
 * the analytics service. It then builds the application manager, which reads Koin, and finally
 * copies the manager's permission manager into permissionHelper for PermissionHelperProvider
 * callers.
 */
package com.velvira.ANWBWegenwacht.application

import android.app.Application

import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.application.logging.LoggerImpl
import com.velvira.ANWBWegenwacht.application.reporting.analytics.AnalyticsService
import com.velvira.ANWBWegenwacht.data.EnvironmentSwitchImpl

import app.permission.PermissionManager

import gdpr.PermissionHelperProvider

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

import nl.cyrevel.foundation.Foundation
import nl.cyrevel.foundation.common.data.AnwbUserAgent
import nl.cyrevel.foundation.common.domain.Utm

/**
 * Class extending Application, used to setup global dependencies.
 * Use [applicationManager] to retrieve the dependencies.
 */
class WWApplication : Application(), PermissionHelperProvider {

    companion object {

        private const val LOG_TAG = "WWApplication"

        /**
         * Assigned only in onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var applicationManager: ArieApplicationManager
    }

    override var permissionHelper: PermissionManager? = null

    override fun onCreate() {
        super.onCreate()

        // ProcessPhoenixWrapper always returns false, so the setup below always runs.
        if (ProcessPhoenixWrapper.isPhoenixProcess(this)) {
            // Ignore process start up when performing a restart.
            return
        }

        val environmentSwitch = EnvironmentSwitchImpl(this)
        val analyticsService = AnalyticsService(this)

        // Must come before the manager is built, because ArieApplicationManagerImpl's default
        // argument fetches the global Koin instance; Koin can be started only once per process.
        startKoin {
            androidLogger(Level.NONE)
            androidContext(this@WWApplication)
            androidFileProperties()
            modules(
                Foundation.createKoinModule(this@WWApplication) {
                    networkConfiguration {
                        // The base URL is read from the selected environment once, at startup.
                        baseUrl(environmentSwitch.selectedEnvironment)
                        userAgent(
                            AnwbUserAgent(
                                "Acme-Wegenwacht",
                                "4.16.2"
                            )
                        )
                    }
                    utm(Utm("wegenwacht"))
                    authConfiguration(environmentSwitch.authConfig)
                    appInfo(
                        Foundation.AppInfo(
                            "Wegenwacht",
                            "4.16.2",
                            8739,
                        )
                    )
                    errorViewPlaceholderRes(R.drawable.default_error_view_image)
                    // The same analytics instance is handed to the manager below, so both report
                    // through one object.
                    analyticsReporters(analyticsService)
                }
            )
        }

        applicationManager = ArieApplicationManagerImpl(
            environmentSwitch,
            this,
            analyticsService
        )

        LoggerImpl.d(LOG_TAG, "Wegenwacht application starting...")
        // Stays null until this line, so callers during earlier setup see no permission manager.
        this.permissionHelper = applicationManager.permissionHelper
    }
}
