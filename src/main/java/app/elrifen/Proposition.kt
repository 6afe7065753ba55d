/*
 * Holds one proposition's text, link, extras and three callbacks, with equality based on every
 * field.
 */
package app.elrifen

class Proposition(
    private val id: String = "",
    private val title: String = "",
    val description: String = "",
    private val extras: Map<String, String>? = null,
    val actionTitle: String = "",
    val actionUri: String = "",
    val actionOperation: () -> Unit = { },
    val seenOperation: () -> Unit = { },
    val closeOperation: () -> Unit = { }
) {
    // Two propositions are equal only if all nine fields match. The callbacks are lambdas, which
    // compare by identity, so propositions built with separately created lambdas are unequal even
    // when their text is identical.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Proposition) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (extras != other.extras) return false
        if (actionTitle != other.actionTitle) return false
        if (actionUri != other.actionUri) return false
        if (actionOperation != other.actionOperation) return false
        if (seenOperation != other.seenOperation) return false
        if (closeOperation != other.closeOperation) return false
        return true
    }

    // Combines the same nine fields as equals with a 31 multiplier, so equal propositions share a
    // hash. A null extras map contributes 0.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (extras?.hashCode() ?: 0)
        result = 31 * result + actionTitle.hashCode()
        result = 31 * result + actionUri.hashCode()
        result = 31 * result + actionOperation.hashCode()
        result = 31 * result + seenOperation.hashCode()
        result = 31 * result + closeOperation.hashCode()
        return result
    }

    // Shows only the extras map, for example "Proposition: null" when no extras were given.
    override fun toString()= "Proposition: $extras"
}
