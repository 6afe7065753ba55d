/*
 * Decodes a member record from JSON into MembershipDetails, with each property read from its
 * SerialName key. memberSince goes through YearSerializer as a plain int, and the two Instant
 * dates go through EpochMillisSerializer as epoch-millisecond longs. The nested enums match
 * upper-case wire strings. fullName and isActive are worked out once, at construction, from the
 * decoded fields.
 */
package nl.cyrevel.foundation.modules.myanwb.data

import java.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.time.Year
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class MembershipDetails(
    @SerialName("voorletters")
    val initials: String,
    @SerialName("tussenvoegsel")
    val infix: String? = null,
    @SerialName("achternaam")
    val lastName: String,
    @SerialName("lidnummer")
    val memberNumber: String,
    @SerialName("typeLid")
    val typeOfMember: MembershipType,
    @SerialName("lidSindsJaar")
    @Serializable(with = YearSerializer::class)
    val memberSince: Year? = null,
    @SerialName("lidSindsDatum")
    @Serializable(with = EpochMillisSerializer::class)
    val memberSinceDate: Instant? = null,
    @SerialName("vervalDatumLedenpas")
    @Serializable(with = EpochMillisSerializer::class)
    val cardExpirationDate: Instant? = null,
    @SerialName("kaartKleur")
    val cardType: CardType?,
    @SerialName("fietspassticker")
    val hasBikePass: Boolean = false
) {
    /**
     * Neither value is read from or written to JSON; each is computed when the object is built.
     * listOfNotNull drops a null infix, so only two parts are joined. An empty-string infix is not
     * null and still adds an extra space.
     */
    @Transient
    public val fullName: String = listOfNotNull(initials, infix, lastName).joinToString(separator = " ")

    /**
     * Whitespace counts as blank, so a memberNumber of "  " makes the member inactive even if the
     * type is MainMember.
     */
    @Transient
    public val isActive: Boolean = typeOfMember != MembershipType.NoMember && memberNumber.isNotBlank()

    @Serializable
    public enum class CardType(val colorStringRes: Int) {
        @SerialName("BLAUW")
        Blue(nl.cyrevel.libs.R.string.card_color_blue),
        @SerialName("BRONS")
        Bronze(nl.cyrevel.libs.R.string.card_color_bronze),
        @SerialName("ZILVER")
        Silver(nl.cyrevel.libs.R.string.card_color_silver),
        @SerialName("GOUD")
        Gold(nl.cyrevel.libs.R.string.card_color_gold),
        @SerialName("PLATINA")
        Platinum(nl.cyrevel.libs.R.string.card_color_platinum);

        // Steps one tier up in declaration order, e.g. Silver.next() is Gold; Platinum is the top
        // tier and gives null.
        public fun next(): CardType? {
            return when (this) {
                Blue -> Bronze
                Bronze -> Silver
                Silver -> Gold
                Gold -> Platinum
                Platinum -> null
            }
        }
    }

    @Serializable
    public enum class MembershipType {
        @SerialName("HOOFDLID")
        MainMember,
        @SerialName("JONGERENPAS")
        YouthCard,
        @SerialName("PARTNERLID")
        PartnerMember,
        @SerialName("PARTNERPAS")
        PartnerCard,
        @SerialName("EXPLORER")
        Explorer,
        @SerialName("GEEN_LID")
        NoMember,
    }
}

/** The year a member joined, sent as a number (lidSindsJaar). */
object YearSerializer : KSerializer<Year> {
    override val descriptor = PrimitiveSerialDescriptor("Year", PrimitiveKind.INT)
    override fun serialize(encoder: Encoder, value: Year) = encoder.encodeInt(value.value)
    /**
     * Year.of throws DateTimeException for an int outside Year's supported range.
     */
    override fun deserialize(decoder: Decoder): Year = Year.of(decoder.decodeInt())
}

/** A moment sent as epoch milliseconds, like the relations API's dates. */
object EpochMillisSerializer : KSerializer<Instant> {
    override val descriptor = PrimitiveSerialDescriptor("EpochMillis", PrimitiveKind.LONG)
    override fun serialize(encoder: Encoder, value: Instant) = encoder.encodeLong(value.toEpochMilli())
    /**
     * The long is taken as milliseconds since the Unix epoch in UTC, so 0 decodes to
     * 1970-01-01T00:00:00Z.
     */
    override fun deserialize(decoder: Decoder): Instant = Instant.ofEpochMilli(decoder.decodeLong())
}
