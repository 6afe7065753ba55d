/*
 * Gates services in a ServiceRegistry on stored permission settings, all kept in the shared
 * permissions map. addPermission creates an entry per name and subscribes to its setting. register
 * then files each given check under the service's name in the first entry whose type fits it.
 * After any setting change or registration, every service named in any entry is enabled only if
 * each required check is matched by some stored value, and disabled otherwise. getService applies
 * the same test on every call.
 */
package app.permission

import app.services.Service
import app.services.ServiceRegistry
import storage.PreferencesStorage
import settings.ListenerSettingsManager
import settings.Setting
import settings.SettingListener
import kotlin.reflect.KClass

class PermissionManager internal constructor(private val serviceLocator: ServiceRegistry, private val settingsRepository: ListenerSettingsManager) {
    private val permissions = HashMap<String, PermissionEntry<*>>()

    private fun updateServices() {
        // Unset permissions add no value, so a check they require can only be met by another
        // permission's stored value.
        val values = permissions.mapNotNull { it.value.getValue(settingsRepository) }
        permissions
            .flatMap { it.value.registered.keys }
            .distinct()
            .forEach { serviceName ->
                when (this.grantsAll(serviceName, *values.toTypedArray())) {
                    true -> serviceLocator.enable(serviceName)
                    false -> serviceLocator.disable(serviceName)
                }
            }
    }

    fun <Service> getService(name: String): Service? =
        when (this.grantsAll(name, *permissions.mapNotNull { it.value.getValue(settingsRepository) }.toTypedArray())) {
            // Returns null when the checks fail or the registry has no such name. The cast to
            // Service is unchecked.
            true -> serviceLocator.getService(name)?.getInstance() as Service?
            else -> null
        }

    /**
     * Each required check must be matched by at least one given check. A name that no entry lists
     * needs nothing, so it passes. Example: required [A, B] with checks matching only A gives 1 !=
     * 2, so false.
     */
    fun <Type : PermissionCheck> grantsAll(name: String, vararg checks: Type): Boolean {
        val required = this.getChecks(name)
        val valid = required.filter { check -> checks.any { check.matches(it) } }
        return valid.size == required.size

    }

    /**
     * Keys are sorted by permission name. Only names with no stored setting are listed.
     */
    fun getDeniedNames(): List<String> = this.permissions
        .filterNot { it.value.hasValue(settingsRepository) }
        .toSortedMap()
        .keys
        .toList()

    /**
     * Yields at most one check per permission, in HashMap order.
     */
    fun getChecks(name: String): List<PermissionCheck> = this.permissions
        .mapNotNull { it.value.registered[name] }
        .toList()

    fun <Type : PermissionCheck> addPermission(
        name: String,
        type: KClass<*>,
        adapter: PreferencesStorage.Adapter<Setting<Type>>,
    ): PermissionManager = this.apply {
        // Adding the same name again is ignored, so the first adapter and listener stay.
        if (this.permissions.containsKey(name)) return@apply

        val listener = SettingListener<Type>(
            key = name,
            settingChanged = { this.updateServices() },
            settingRemoved = {}
        )
        this.permissions[name] = PermissionEntry(
            name = name,
            type = type,
            adapter = adapter,
            listener = listener,
            registered = hashMapOf(),
        )
        settingsRepository.addListener(listener)
    }

    fun <S, Permission : PermissionCheck> register(
        wrapper: Service<out S>,
        vararg values: Permission,
    ): PermissionManager = this.apply {
        // The service is registered even if none of the values fits a permission.
        serviceLocator.register(wrapper)
        values.forEach { value ->
            val permission = this.permissions
                .filter { it.value.type == value::class || it.value.type.isInstance(value) }
                .values
                .firstOrNull()
                ?: return@forEach
            // Within one call, a later value for the same permission replaces the earlier one for
            // this service.
            permission.registered[wrapper.name] = value
        }
        // Re-evaluates at once, so the new service does not wait for a settings change.
        updateServices()
    }

    @Suppress("UNCHECKED_CAST")
    fun <Type : PermissionCheck> getSettingEntry(name: String): Setting<Type>? =
        this.permissions[name]?.getEntry(this.settingsRepository) as Setting<Type>?

    fun <Type : PermissionCheck> getSetting(name: String): Type? =
        this.getSettingEntry<Type>(name)?.value

    @Suppress("UNCHECKED_CAST")
    fun <Type : PermissionCheck> setLevel(schemaName: String, level: Type): PermissionManager =
        this.apply {
            // An unknown schemaName leaves everything unchanged.
            val entry = this.permissions[schemaName] as PermissionEntry<Type>?
            entry?.save(this.settingsRepository, level)
        }
}
