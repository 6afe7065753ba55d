package auth

/** Receives the tokens of a successful login. */
interface AuthTokenResponder {
    fun respond(accessToken: String, refreshToken: String, expiresIn: Long?)
}
