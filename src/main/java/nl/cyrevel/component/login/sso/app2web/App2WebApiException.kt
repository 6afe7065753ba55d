package nl.cyrevel.component.login.sso.app2web

/**
 * Thrown when an API or network error occurred.
 */
class App2WebApiException(cause: Throwable) : App2WebException("An API or network error occurred.", cause)
