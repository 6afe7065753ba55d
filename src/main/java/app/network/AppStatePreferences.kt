/*
 * Persists two boolean app flags in a preferences DataStore: whether the new-card dialog was seen,
 * and the recorded migration result. Reads go through the store's data flow and writes go through
 * transactional edit calls.
 */
package app.network

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Keeps small app state flags in a preferences DataStore.
 */
class AppStatePreferences(private val context: Context) {

    /**
     * Emits false while the key is absent or false, and emits again whenever the store changes.
     */
    val hasSeenNewCardDialog: Flow<Boolean> = context.dataStore.data.map { currentPreferences ->
        val migrationDone = currentPreferences[hasSeenNewCardDialogKey]
        migrationDone == true
    }

    /**
     * Reads only the current snapshot and is true once any result has been stored, even a failed
     * one.
     */
    suspend fun migrationDone(): Boolean =
        context.dataStore.data.map { it[migrationDoneKey] != null }.first()

    suspend fun setHasSeenNewCardDialog() {
        context.dataStore.edit { currentPreferences ->
            currentPreferences[hasSeenNewCardDialogKey] = true
        }
    }

    suspend fun setMigrationResult(success: Boolean) {
        context.dataStore.edit {
            it[migrationDoneKey] = success
        }
    }

    companion object {
        /**
         * The delegate creates the store lazily on first access and keeps one instance for this
         * name.
         */
        private val Context.dataStore: DataStore<Preferences> by
            preferencesDataStore(name = "nl.cyrevel.foundation.common.data.AppStatePreferences")
        private val hasSeenNewCardDialogKey = booleanPreferencesKey("hasSeenNewCardDialog")
        private val migrationDoneKey = booleanPreferencesKey("migrationDone")
    }
}
