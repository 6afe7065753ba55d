/*
 * Registers the three Firebase service wrappers with the permission manager, each tied to a
 * consent level under one shared policy version.
 */
package com.velvira.ANWBWegenwacht.portedfromshared

import android.app.Application
import android.content.Context
import app.permission.PermissionManager
import consent.ConsentLevel
import nl.cyrevel.core.base.service.ServiceWrapperFactory

/**
 * Registers the Firebase services with the consent they need: core and performance monitoring
 * run with functional consent, analytics with limited consent.
 */
class VendorPrivacyPermissions(context: Context, private val permissionHelper: PermissionManager) {

    /**
     * The given context must be the Application itself; any other Context fails this cast when the
     * object is built.
     */
    private val serviceFactory = ServiceWrapperFactory(context as Application)

    fun registerFirebaseCore() {
        // Core passes an empty last lambda where analytics and performance call it.stop().
        permissionHelper.register(
            serviceFactory.registerService("com.google.firebase.core", { FirebaseCoreServiceWrapper(it) }, { it.start() }, {}),
            ConsentLevel.Functional(POLICY_VERSION),
        )
    }

    fun registerFirebaseAnalytics() {
        permissionHelper.register(
            serviceFactory.registerService("com.google.firebase.analytics", { FirebaseAnalyticsServiceWrapper(it) }, { it.start() }, { it.stop() }),
            ConsentLevel.Limited(POLICY_VERSION),
        )
    }

    fun registerFirebasePerformance() {
        permissionHelper.register(
            serviceFactory.registerService("com.google.firebase.performance", { FirebasePerformanceServiceWrapper() }, { it.start() }, { it.stop() }),
            ConsentLevel.Functional(POLICY_VERSION),
        )
    }

    private companion object {
        /**
         * Every registration reads this one value, so changing it changes the version of all three
         * consent levels.
         */
        const val POLICY_VERSION = "20180831"
    }
}
