/*
 * Wraps a lazily created instance with an enabled flag, and runs the enable or disable callback on
 * that instance whenever the flag changes.
 */
package app.services

class Service<Service>(
    val name: String,
    private val creator: () -> Service,
    private val onEnable: ((Service) -> Unit)?,
    private val onDisable: ((Service) -> Unit)?,
) {
    var enabled = false
        set(value) {
            // Setting the same value again does nothing, so callbacks run only on a real change;
            // the first enable also creates the instance.
            if (field != value) {
                field = value
                if (value) {
                    invokeCallback(onEnable)
                } else {
                    invokeCallback(onDisable)
                }
            }
        }
    private val serviceInstance by lazy { creator() }
    private fun invokeCallback(callback: ((Service) -> Unit)?) {
        // If the creator returns null, the callback is skipped.
        serviceInstance?.let { callback?.invoke(it) }
    }

    fun disable(): Boolean {
        enabled = false
        // Returns true whether or not the state changed.
        return true
    }

    fun enable(): Boolean {
        enabled = true
        return true
    }

    fun getInstance(): Service {
        return serviceInstance
    }

    companion object {
        /**
         * Unlike the constructor, create requires both callbacks to be non-null.
         */
        inline fun <Type> create(
            name: String,
            noinline creator: () -> Type,
            noinline enable: (Type) -> Unit,
            noinline disable: (Type) -> Unit): Service<Type> {
            return Service(name, creator, enable, disable)
        }
    }
}
