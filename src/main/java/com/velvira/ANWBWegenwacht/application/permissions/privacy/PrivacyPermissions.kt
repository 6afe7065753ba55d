/*
 * Builds the consent manager and registers each consent-gated service with it at construction. A
 * lazily created PermissionManager, backed by the "permissions" preferences, receives the Firebase
 * registrations through VendorPrivacyPermissions and two services wrapped by
 * ServiceWrapperFactory, each tied to a consent level. Construction also sets
 * PermissionHolder.host to this instance, so a second instance overwrites it.
 */
package com.velvira.ANWBWegenwacht.application.permissions.privacy

import android.app.Application
import android.content.Context
import com.velvira.ANWBWegenwacht.application.notifications.NotificareService
import com.velvira.ANWBWegenwacht.application.reporting.elrifen.ElriFenService
import com.velvira.ANWBWegenwacht.portedfromshared.VendorPrivacyPermissions
import consent.ConsentLevel
import gdpr.PermissionHelperProvider
import gdpr.PermissionHolder
import nl.cyrevel.core.base.service.ServiceWrapperFactory
import app.permission.PermissionManager
import app.services.ServiceRegistry
import settings.ListenerSettingsManager
import settings.PreferencesSettingsManager

class PrivacyPermissions(private val context: Context) : PermissionHelperProvider {

    /**
     * Lazy, so the first read in the init block creates it; that read also forces
     * permissionSettingsRepository, which is why that property can be declared below this one.
     */
    override val permissionHelper: PermissionManager by lazy {
        val tracker = ServiceRegistry.instance
        val consentRepository = permissionSettingsRepository
        PermissionManager(tracker, consentRepository)
    }

    /**
     * Initialised in declaration order before the init block runs; the cast throws
     * ClassCastException unless the context is an Application.
     */
    private val serviceFactory = ServiceWrapperFactory(context as Application)
    private val permissionSettingsRepository: ListenerSettingsManager by lazy {
        ListenerSettingsManager(PreferencesSettingsManager(context, "permissions", 0))
    }

    init {
        //Register helper
        PermissionHolder.host = this
        val services = VendorPrivacyPermissions(context, permissionHelper)
        services.registerFirebaseCore()
        services.registerFirebaseAnalytics()
        services.registerFirebasePerformance()

        // The lambdas are factory, start and stop. ElriFen is tied to the limited consent level,
        // and Notificare below to the functional level.
        permissionHelper.register(serviceFactory.registerService("nl.cyrevel.elriFen",
                { ElriFenService() },
                { it.start() },
                { it.stop() }), ConsentLevel.Limited("20180831"))

        permissionHelper.register(serviceFactory.registerService("re.notifica",
                { NotificareService(context) },
                { it.start() },
                { it.stop() }), ConsentLevel.Functional("20180831"))
    }

}
