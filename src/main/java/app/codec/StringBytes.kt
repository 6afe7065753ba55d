/*
 * Concatenates an array of strings into one byte array, writing one byte per char.
 */
package app.codec

object StringBytes {
    fun joinToBytes(strings: Array<String>): ByteArray {
        var count = 0
        for (record in strings) {
            count += record.length
        }
        val result = ByteArray(count)
        var index = 0
        for (record in strings) {
            for (c in record) {
                result[index++] = c.code.toByte()
            }
        }
        return result
    }
}
