package app.network

import vk.x_2

object MediaTypes {
    private val TEXT_PLAIN = x_2.g.a("text/plain")

    /**
     * Parsed once when the object initialises and shared by all callers.
     */
    val JSON = x_2.g.a("application/json")
}
