package barcode

import com.google.zxing.oned.Code128Writer

/**
 * Encodes a member number as a Code 128 barcode: one entry per module, 1 for a bar and 0 for a
 * space; null when the text cannot be encoded.
 */
class BarcodeEncoder(private val text: String) {
    fun encode(): IntArray? = try {
        Code128Writer().encode(text).map { if (it) 1 else 0 }.toIntArray()
    } catch (e: IllegalArgumentException) {
        null
    }
}
