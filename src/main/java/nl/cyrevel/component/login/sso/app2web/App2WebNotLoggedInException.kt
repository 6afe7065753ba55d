package nl.cyrevel.component.login.sso.app2web

/**
 * Thrown when the user is not logged in.
 */
class App2WebNotLoggedInException : App2WebException("The user is not logged in.")
