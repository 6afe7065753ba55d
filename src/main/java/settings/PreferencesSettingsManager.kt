/*
 * Persists settings in SharedPreferences opened by name and mode, using PreferencesStorage with
 * the caller's adapter per key. Both the preferences and the storage wrapper are created on first
 * save or get.
 */
package settings

import android.content.Context
import storage.PreferencesStorage

public class PreferencesSettingsManager(
    context: Context,
    name: String,
    mode: Int,
) : SettingsManager {

    private val preferencesLazy = lazy { context.getSharedPreferences(name, mode) }
    private val preferences by preferencesLazy
    private val storageLazy = lazy { PreferencesStorage(preferences) }
    private val storage by storageLazy

    override fun <Type> save(
        setting: Setting<out Type>,
        adapter: PreferencesStorage.Adapter<Setting<Type>>,
    ): Setting<Type> {
        storage.put(setting.key, setting, adapter)

        @Suppress("UNCHECKED_CAST")
        return setting as Setting<Type>
    }

    override fun <Type> get(key: String, adapter: PreferencesStorage.Adapter<Setting<Type>>): Setting<Type>? {
        // Null is the fallback when the key has nothing stored.
        return storage.get(key, adapter, null)
    }
}
