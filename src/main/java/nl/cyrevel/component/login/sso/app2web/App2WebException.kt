package nl.cyrevel.component.login.sso.app2web

/**
 * Superclass for app2web exceptions.
 */
abstract class App2WebException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
