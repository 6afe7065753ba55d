/*
 * Saves and looks up settings by key, with an adapter converting each setting to and from
 * preferences storage.
 */
package settings

import storage.PreferencesStorage

public interface SettingsManager {
    public fun <Type> save(setting: Setting<out Type>, adapter: PreferencesStorage.Adapter<Setting<Type>>): Setting<Type>
    public fun <Type> get(key: String, adapter: PreferencesStorage.Adapter<Setting<Type>>): Setting<Type>?
}
