/*
 * Writes a UShort through an inline encoder as a signed Short with the same bits, and reads it
 * back by reversing that conversion.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UShortSerializer : KSerializer<UShort> {
    override val descriptor: SerialDescriptor = UShort.serializer().descriptor

    override fun serialize(encoder: Encoder, value: UShort) {
        // For example, 65535 is written as -1, and reading -1 gives 65535.
        encoder.encodeInline(descriptor).encodeShort(value.toShort())
    }

    override fun deserialize(decoder: Decoder): UShort {
        val ushort = decoder.decodeInline(descriptor).decodeShort()
        return ushort.toUShort()
    }
}
