/*
 * Maps account status strings to enum constants and back, using each constant's @SerialName value
 * read by reflection. The companion's serializer builds both lookup maps once, when it is first
 * used. Decoding and fromSerialName share the same map and return Unknown for any string that
 * matches no constant. Encoding writes the mapped string.
 */
package nl.cyrevel.foundation.common.data.auth.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = AnwbAccountStatus.Companion.AccountStatusSerializer::class)
enum class AnwbAccountStatus {
    @SerialName("unvalidated")
    Unvalidated,

    @SerialName("active")
    Active,

    @SerialName("deleted")
    Deleted,

    @SerialName("deduplicated")
    Deduplicated,

    @SerialName("from_email")
    FromEmail,

    @SerialName("password_reset_required")
    PasswordResetRequired,

    @SerialName("unknown")
    Unknown;

    private val serialName: String
        get() = javaClass.getField(name).getAnnotation(SerialName::class.java)!!.value

    companion object {
        fun fromSerialName(string: String): AnwbAccountStatus = AccountStatusSerializer.statusesBySerialName.getOrDefault(string, Unknown)

        object AccountStatusSerializer : KSerializer<AnwbAccountStatus> {
            override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
                serialName = AccountStatusSerializer::class.qualifiedName!!,
                kind = PrimitiveKind.STRING
            )

            private val serialNamesByStatus = AnwbAccountStatus.values().associateWith { it.serialName }

            val statusesBySerialName = AnwbAccountStatus.values().associateBy { it.serialName }

            override fun deserialize(decoder: Decoder): AnwbAccountStatus {
                // For example, "active" gives Active, while an unlisted text such as "suspended"
                // gives Unknown instead of failing.
                return statusesBySerialName.getOrDefault(decoder.decodeString(), AnwbAccountStatus.Unknown)
            }

            override fun serialize(encoder: Encoder, value: AnwbAccountStatus) {
                // getValue cannot miss, because the map is keyed by every constant.
                encoder.encodeString(serialNamesByStatus.getValue(value))
            }
        }
    }
}
