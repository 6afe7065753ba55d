package common.core.util.text.formatting

/** Shows a membership number in groups of three digits, as printed on the card: "312 345 678". */
object MembershipNumberFormatter {
    fun format(number: CharSequence): String =
        number.filter { !it.isWhitespace() }.chunked(3).joinToString(" ")
}
