/*
 * Converts values to strings and back using supplied serializer objects.
 */
package app.prefs

interface ValueCodec : HasInternetUseCase {

    fun <T> serialize(serializer: PermissionHost<in T>, value: T): String
    fun <T> deserialize(deserializer: Deserializer<T>, string: String): T
}
