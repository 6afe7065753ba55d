/*
 * Reads tokens for TokenReader directly from an in-memory string by moving a shared position
 * cursor, in which -1 marks a state that the methods refuse to read from. Most methods skip space,
 * newline, carriage return and tab, then inspect or consume one character. readString finds the
 * next quote and hands off to readEscaped when a backslash lies before it. checkPosition maps any
 * position at or past the end to -1.
 */
package parser

internal class SourceReader(private val source: String) : TokenReader() {

    override fun getSource(): String {
        return source
    }

    /**
     * Advances position past whitespace and returns the new index; -1 is returned unchanged.
     */
    override fun skipWhitespace(): Int {
        var i = position
        if (i == -1) return i
        while (i < source.length) {
            when (source[i]) {
                ' ', '\n', '\r', '\t' -> {
                    i++
                }
                else -> {
                    break
                }
            }
        }
        position = i
        return i
    }

    override fun consumeComma(): Boolean {
        val i = skipWhitespace()
        // At the end of input, or at -1, no comma can follow, so nothing is consumed.
        if (i == source.length || i == -1) {
            return false
        }

        if (source[i] == ',') {
            position++
            return true
        }
        return false
    }

    override fun hasNextValue(): Boolean {
        var i = position
        if (i == -1) {
            return false
        }

        while (i < source.length) {
            when (val char = source[i++]) {
                ' ', '\n', '\r', '\t' -> {
                    // continue skipping
                }
                else -> {
                    // Position is set back to the first non-whitespace character, so the value
                    // stays unread for the following read.
                    position = i - 1
                    return isValueStart(char)// no need to skip beyond this
                }
            }
        }
        // When only whitespace remains, position ends at source.length.
        position = i
        return false
    }

    override fun readString(): String {
        expect('"')
        val start = position
        val end = source.indexOf('"', start)
        if (end == -1) reportError(1)

        for (index in start until end) {
            if (source[index] == '\\') {
                // readEscaped receives the position after the opening quote and the index of the
                // first backslash.
                return readEscaped(source, position, index)
            }
        }

        position = end + 1

        return source.substring(start, end)
    }

    /**
     * Returns the token class of the next character that is not of class 3, or 10 at the end of the input
     */
    override fun nextTokenType(): Byte {
        // Each character examined is consumed, including the one whose class is returned.
        while (position != -1 && position < source.length) {
            val type = charToTokenClass(source[position++])
            if (type != 3.toByte()) {
                return type
            }
        }
        return 10
    }

    /**
     * Skips whitespace and consumes the given [expected] character or calls [unexpected]
     */
    override fun expect(expected: Char) {

        if (position == -1) unexpected(expected)

        // A non-matching, non-whitespace character is consumed before unexpected is called, and
        // reaching the end also calls unexpected.
        while (position < source.length) {
            val char = source[position++]

            when (char) {
                ' ', '\n', '\r', '\t' -> continue
                expected -> {
                    return
                }
                else -> {
                    unexpected(expected)
                }
            }
        }
        unexpected(expected)
    }

    override fun checkPosition(position: Int): Int = when {
        position >= source.length -> -1
        else -> position
    }
}
