/*
 * KSerializer extended with child serializers and type-parameter serializers, the latter empty by
 * default.
 */
package app.serialization

import kotlinx.serialization.KSerializer

interface GeneratedSerializer<T> : KSerializer<T> {
    fun childSerializers(): Array<KSerializer<*>>
    fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
