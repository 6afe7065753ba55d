package app.links

import android.net.Uri
import com.velvira.ANWBWegenwacht.application.config.RemoteConfigService
import nl.cyrevel.foundation.Foundation
import org.koin.core.context.GlobalContext

/**
 * Web pages the account pages link to. The address comes from Remote Config's "urls" under
 * [configKey]; buildUri adds the app's UTM parameters, with the linking screen as utm_content.
 */
enum class ExternalUrl(private val configKey: String) {
    DISCLAIMER_URL("disclaimer_url"),
    PRIVACY_URL("privacy_policy_url"),
    MY_ANWB_DATA("my_anwb_data_url"),
    MY_ANWB_ROADSIDE_ASSISTANCE("my_anwb_roadside_assistance_url"),
    MY_ANWB_ROADSIDE_ASSISTANCE_UPSELL("my_anwb_roadside_assistance_upsell_url"),
    MY_ANWB_CREDITCARDS("my_anwb_creditcards_url"),
    MY_ANWB_CREDITCARDS_UPSELL("my_anwb_creditcards_upsell_url"),
    MY_ANWB_INSURANCES("my_anwb_insurances_url"),
    MY_ANWB_INSURANCES_UPSELL("my_anwb_insurances_upsell_url");

    fun buildUri(content: String): Uri {
        val utm = GlobalContext.get().get<Foundation.Configuration>().utm().copy(content = content)
        return utm.buildUriWithUtm(Uri.parse(RemoteConfigService.getUrl(configKey)))
    }
}
