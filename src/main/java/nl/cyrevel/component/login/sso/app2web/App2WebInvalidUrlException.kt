package nl.cyrevel.component.login.sso.app2web

import android.net.Uri

/**
 * Thrown when the passed url is not a valid app2web link.
 */
class App2WebInvalidUrlException(url: Uri) : App2WebException("Invalid app2web url (expected https://www.company.example/...): $url")
