/*
 * Checks that both flags of AppStatePreferences start false on a fresh app and read true after
 * being set. Because setMigrationResult(false) still makes migrationDone true, migrationDone
 * reports that a migration ran, not that it succeeded.
 */
package app.network

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStatePreferencesTest {

    @Test
    fun flagsAreStoredInTheAppsDataStore() = runBlocking {
        val preferences = AppStatePreferences(ApplicationProvider.getApplicationContext())
        assertFalse(preferences.hasSeenNewCardDialog.first())
        assertFalse(preferences.migrationDone())

        preferences.setHasSeenNewCardDialog()
        preferences.setMigrationResult(false)

        assertTrue(preferences.hasSeenNewCardDialog.first())
        assertTrue(preferences.migrationDone())
    }
}
