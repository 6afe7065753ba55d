/*
 * Keeps services by name in a map, reached through one lazily created shared registry, and passes
 * enable and disable on by name.
 */
package app.services

class ServiceRegistry {
    private val services = hashMapOf<String, Service<*>>()

    fun <Type> register(service: Service<out Type>): Boolean {
        // The first service registered under a name stays; a duplicate name returns false and
        // leaves the existing entry in place.
        return if (!isRegistered(service.name)) {
            services[service.name] = service
            true
        } else {
            false
        }
    }

    fun disable(name: String): Boolean {
        // An unknown name gives false.
        return getService(name)?.disable() ?: false
    }

    fun enable(name: String): Boolean {
        return getService(name)?.enable() ?: false
    }

    fun isRegistered(name: String): Boolean {
        return getService(name) != null
    }

    fun getService(name: String): Service<out Any?>? {
        return services[name]
    }

    companion object {
        val instance by lazy { ServiceRegistry() }
    }
}
