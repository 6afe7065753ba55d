package app.platform

import vk.b0_2

object BearerTokenHeader {
    /**
     * The token is inserted as given, so it must not already start with "Bearer".
     */
    fun b0_2.a_2.addBearerHeader(token: String) =
        this.b("Authorization", "Bearer $token")
}
