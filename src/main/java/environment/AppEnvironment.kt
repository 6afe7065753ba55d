package environment

import android.accounts.Account
import kotlinx.serialization.Serializable

/**
 * The backend environments. Every environment's API and sign-in issuer live under one server URL,
 * the setting [SERVER_URL_PROPERTY] (default: the stand-in servers on this machine).
 */
@Serializable
enum class AppEnvironment(
    private val path: String,
    val clientId: String,
    val organizationId: String,
) {
    PRODUCTION("prod", "wegenwacht-android", "anwb"),
    ACCEPTANCE("acc", "wegenwacht-android-acc", "anwb-acc"),
    TEST("tst", "wegenwacht-android-tst", "anwb-tst"),
    DEVELOP("dev", "wegenwacht-android-dev", "anwb-dev");

    /** Ends with "/", as Retrofit requires. */
    val apiBaseUrl: String
        get() = "${serverUrl()}$path/api/"

    /** The full discovery document URL, which AppAuth fetches as it is. */
    val authIssuerUrl: String
        get() = "${serverUrl()}$path/auth/.well-known/openid-configuration"

    /** The legacy single sign-on account of this environment on the device. */
    fun account(): Account = Account("Wegenwacht", "nl.cyrevel.account.$path")

    companion object {
        const val SERVER_URL_PROPERTY = "wegenwacht.serverUrl"
        const val DEFAULT_SERVER_URL = "http://127.0.0.1:8480/"

        fun serverUrl(): String = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL).let {
            if (it.endsWith("/")) it else "$it/"
        }
    }
}
