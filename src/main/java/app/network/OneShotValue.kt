package app.network

/**
 * Hands out the wrapped value once per scope name; later claims in that scope return null.
 */
class OneShotValue<out T : Any>(private val value: T) {
    private val scopes by lazy { hashSetOf<String>() }

    fun claim(scope: String): T? = value.takeUnless { isClaimed(scope) }?.also { scopes.add(scope) }

    fun isClaimed(scope: String): Boolean = scopes.contains(scope)
}
