package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Encodes a Float as the format's native float primitive and decodes it back with no conversion.
 */
object FloatSerializer: KSerializer<Float> {
    // The built-in descriptor: a new one may not reuse the built-in serial name
    override val descriptor: SerialDescriptor = Float.serializer().descriptor
    override fun serialize(encoder: Encoder, value: Float) = encoder.encodeFloat(value)
    override fun deserialize(decoder: Decoder): Float = decoder.decodeFloat()
}
