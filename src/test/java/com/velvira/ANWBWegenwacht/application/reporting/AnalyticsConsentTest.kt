/*
 * Builds a PermissionManager over a listener-wrapped, preferences-backed settings store and
 * registers Firebase Analytics with it through VendorPrivacyPermissions. It then checks what
 * AnalyticsService passes on by reading the log lines Robolectric records under the
 * FirebaseAnalytics tag. Before any consent level is set, an event leaves no line. After a Limited
 * level is set, events, screen views and screen destinations all arrive, with names lower-cased
 * and screen views prefixed by screen_.
 */
package com.velvira.ANWBWegenwacht.application.reporting

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.permission.PermissionManager
import app.platform.ScreenInfo
import app.services.ServiceRegistry
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvira.ANWBWegenwacht.application.reporting.analytics.AnalyticsService
import com.velvira.ANWBWegenwacht.portedfromshared.VendorPrivacyPermissions
import consent.ConsentLevel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import settings.ListenerSettingsManager
import settings.PreferencesSettingsManager

@RunWith(RobolectricTestRunner::class)
class AnalyticsConsentTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Collects the messages logged so far under the analytics tag. The assertions compare this
     * list whole, so an extra, missing or reordered line fails the test.
     */
    private fun logged() = ShadowLog.getLogsForTag(FirebaseAnalytics.TAG).map { it.msg }

    @Test
    fun eventsAndScreenViewsReachAnalyticsOnlyWithConsent() {
        val consent = PermissionManager(ServiceRegistry(), ListenerSettingsManager(PreferencesSettingsManager(app, "permissions", 0)))
            .addPermission("nl.cyrevel.gdpr.v1", ConsentLevel::class, ConsentLevel.serializer)
        VendorPrivacyPermissions(app, consent).registerFirebaseAnalytics()
        val analytics = AnalyticsService(app)

        analytics.trackEvent("Flow_Call_Home")
        assertEquals(emptyList<String>(), logged())

        consent.setLevel("nl.cyrevel.gdpr.v1", ConsentLevel.Limited("20180831"))
        analytics.trackEvent("Flow_Call_Home", listOf("location" to "home"))
        analytics.trackScreenView("home")
        analytics.trackScreenDestination(object : ScreenInfo {
            override val title = "mijn-anwb"
            override val subtitle = "lidmaatschap"
        })

        // A ScreenInfo destination is logged as a screen_view event whose screen_name is the
        // subtitle, not the title.
        assertEquals(
            listOf("event flow_call_home {location=home}", "event screen_home {}", "event screen_view {screen_name=lidmaatschap}"),
            logged(),
        )
    }
}
