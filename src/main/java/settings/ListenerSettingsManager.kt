/*
 * Wraps another SettingsManager and forwards storage and reads to it. After each save, it calls
 * settingChanged on the listeners whose key matches the saved setting.
 */
package settings

import storage.PreferencesStorage

internal class ListenerSettingsManager(
    private val delegate: SettingsManager,
) : SettingsManager {

    /**
     * Held in memory only, so registrations last as long as this manager.
     */
    private val listeners = mutableListOf<SettingListener<*>>()

    override fun <Type> save(
        setting: Setting<out Type>,
        adapter: PreferencesStorage.Adapter<Setting<Type>>,
    ): Setting<Type> {
        // The delegate saves first, so listeners run only after storage has returned without
        // throwing.
        delegate.save(setting, adapter)
        // Notify every listener registered for this key about the new value.
        listenersFor(setting.key).forEach { listener ->
            (listener as? SettingListener<Type>)?.run {
                settingChanged(setting)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return setting as Setting<Type>
    }

    public fun <Type> addListener(listener: SettingListener<in Type>) {
        // SettingListener is a data class, so an equal key and the same callback instances count
        // as a duplicate.
        if (!listeners.contains(listener)) {
            listeners += listener
        }
    }

    /**
     * Builds a new list, so callers iterate a snapshot rather than the live registrations.
     */
    public fun listenersFor(key: String): List<SettingListener<*>> {
        return mutableListOf<SettingListener<*>>().apply {
            listeners.forEach {
                if (it.key == key) {
                    add(it)
                }
            }
        }
    }

    override fun <Type> get(key: String, adapter: PreferencesStorage.Adapter<Setting<Type>>): Setting<Type>? {
        return delegate.get(key, adapter)
    }
}
