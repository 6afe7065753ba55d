/*
 * Serializes a singleton as an empty structure, and on decode returns the instance passed to the
 * constructor instead of building a new one.
 */
package app.serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.StructureKind

@OptIn(ExperimentalSerializationApi::class)
@InternalSerializationApi
class ObjectSerializer<T : Any>(serialName: String, private val objectInstance: T) :
    KSerializer<T> {

    private var annotations: List<Annotation> = emptyList()

    private val lazyDescriptor =
        lazy(LazyThreadSafetyMode.PUBLICATION) {
            // The descriptor is built on first access with OBJECT kind and takes the annotations
            // list held at that moment; PUBLICATION mode lets concurrent first accesses each build
            // one, but only a single result is kept.
            buildSerialDescriptor(serialName, StructureKind.OBJECT) { this.annotations = this@ObjectSerializer.annotations }
        }

    override val descriptor: SerialDescriptor by lazyDescriptor

    override fun serialize(encoder: Encoder, value: T) {
        // No elements are written between begin and end, so JSON output is an empty object, {}.
        val composite = encoder.beginStructure(descriptor)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): T {
        val dec = decoder.beginStructure(descriptor)
        dec.endStructure(descriptor)
        return objectInstance
    }
}
