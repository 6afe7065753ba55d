/*
 * Holds OkHttp media types, parsed once when the object loads; only JSON is public.
 */
package app.network

import okhttp3.MediaType.Companion.toMediaType

object MediaTypes {
    private val TEXT_PLAIN = "text/plain".toMediaType()

    val JSON = "application/json".toMediaType()
}
