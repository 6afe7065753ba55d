package config

import android.net.Uri
import environment.AppEnvironment
import nl.cyrevel.foundation.common.domain.Utm

/** The account pages of the website of an environment, with the app's UTM parameters. */
enum class AnwbUrl(private val path: String) {
    MY_ANWB_FORGOT_USERNAME("mijn-anwb/gebruikersnaam-vergeten"),
    MY_ANWB_FORGOT_PASSWORD("mijn-anwb/wachtwoord-vergeten"),
    MY_ANWB_REGISTRATION("mijn-anwb/registreren");

    fun buildUrl(environment: AppEnvironment, utm: Utm?): Uri {
        val host = if (environment == AppEnvironment.PRODUCTION) "wegenwacht.example" else "${environment.name.lowercase()}.wegenwacht.example"
        val uri = Uri.parse("https://$host/$path")
        return utm?.buildUriWithUtm(uri) ?: uri
    }
}
