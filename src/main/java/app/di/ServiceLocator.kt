/*
 * Resolves instances by Java class through the container that getContainer fetches afresh on every
 * lookup.
 */
package app.di

object ServiceLocator {

    @JvmStatic
    fun <T> get(clazz: Class<*>, qualifier: fm.a_2? = null, parameters: (() -> em.a_2)? = null): T {
        val kClass = clazz.kotlin
        return getContainer().b(kClass, qualifier, parameters)
    }

    @JvmStatic
    fun getContainer(): xl.a_2 = mm.a_2.a.a().get()
}
