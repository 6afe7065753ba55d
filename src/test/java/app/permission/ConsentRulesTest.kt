/*
 * Robolectric tests of PermissionManager with one consent permission, stored in a private
 * preferences file named permissions. The first test shows that the permission is denied until a
 * level is stored, and that a fresh manager reads the stored level back. The second shows that a
 * registered service is available only while the stored level satisfies the required one with the
 * same policy version, with enable and disable each called once at the transitions.
 */
package app.permission

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.services.Service
import app.services.ServiceRegistry
import consent.ConsentLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.ListenerSettingsManager
import settings.PreferencesSettingsManager

@RunWith(RobolectricTestRunner::class)
class ConsentRulesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun permissionManager() = PermissionManager(
        ServiceRegistry(),
        ListenerSettingsManager(PreferencesSettingsManager(context, "permissions", Context.MODE_PRIVATE)),
    ).addPermission("nl.cyrevel.gdpr.v1", ConsentLevel::class, ConsentLevel.serializer)

    @Test
    fun aMissingConsentIsDeniedUntilALevelIsStored() {
        val manager = permissionManager()
        assertEquals(listOf("nl.cyrevel.gdpr.v1"), manager.getDeniedNames())

        manager.setLevel("nl.cyrevel.gdpr.v1", ConsentLevel.Limited("20180831"))

        assertEquals(emptyList<String>(), manager.getDeniedNames())
        // A new manager over the same file reads the level back, so setLevel persists it.
        assertEquals(ConsentLevel.Limited("20180831"), permissionManager().getSetting<ConsentLevel>("nl.cyrevel.gdpr.v1"))
    }

    @Test
    fun aServiceRunsOnlyWhileTheLevelAndPolicyVersionMatch() {
        val calls = mutableListOf<String>()
        val instance = Any()
        val manager = permissionManager()
        manager.setLevel("nl.cyrevel.gdpr.v1", ConsentLevel.Functional("v1"))
        manager.register(
            Service("tracker", { instance }, { calls += "enable" }, { calls += "disable" }),
            ConsentLevel.Limited("v1"),
        )
        // A Functional level does not meet the Limited requirement, so no instance is handed out
        // and enable is not called.
        assertNull(manager.getService<Any>("tracker"))

        manager.setLevel("nl.cyrevel.gdpr.v1", ConsentLevel.Complete("v1"))
        // Setting the same level twice still calls enable only once, as the final call list shows.
        manager.setLevel("nl.cyrevel.gdpr.v1", ConsentLevel.Complete("v1"))
        assertSame(instance, manager.getService<Any>("tracker"))

        // The level stays the same but the policy version changes, so the service is disabled and
        // no longer returned.
        manager.setLevel("nl.cyrevel.gdpr.v1", ConsentLevel.Complete("v2"))
        assertNull(manager.getService<Any>("tracker"))
        assertEquals(listOf("enable", "disable"), calls)
    }
}
