/*
 * Ties a named permission setting to its storage adapter, change listener and the check each
 * service needs from it. Reads go through the ListenerSettingsManager under the entry's name.
 * Saving stores the value and then calls each in-memory listener in list order.
 */
package app.permission

import storage.PreferencesStorage
import settings.ListenerSettingsManager
import settings.Setting
import settings.SettingListener
import kotlin.reflect.KClass

internal data class PermissionEntry<Type : PermissionCheck>(
    val name: String,
    val type: KClass<*>,
    val adapter: PreferencesStorage.Adapter<Setting<Type>>,
    val listener: SettingListener<Type>,
    val registered: HashMap<String, PermissionCheck>,
    val listeners: MutableList<(Type) -> Unit> = mutableListOf(),
) {
    /**
     * PermissionManager treats an entry without a value as denied.
     */
    fun hasValue(repository: ListenerSettingsManager): Boolean = this.getValue(repository) != null

    fun getValue(repository: ListenerSettingsManager): Type? =
        repository.get(name, this.adapter)?.value

    fun getEntry(repository: ListenerSettingsManager): Setting<Type>? =
        repository.get(name, this.adapter)

    fun save(repository: ListenerSettingsManager, value: Type) {
        repository.save(Setting(name, value), this.adapter)
        // Listeners run only after the repository save call returns, and they get the passed value
        // rather than a re-read one.
        listeners.forEach { it.invoke(value) }
    }
}
