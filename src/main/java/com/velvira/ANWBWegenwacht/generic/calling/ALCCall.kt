/*
 * Opens the phone's dialer prefilled with a breakdown assistance number taken from the app config.
 * showCallScreen is the entry point: it reports the call to ElriFenService, then picks the foreign
 * or Dutch number based on repository.isBreakdownAbroad and hands it to openCallScreen. The
 * foreign number is looked up by the current country code from CountryChecker, with two generic
 * config keys as fallbacks. Nothing is dialed when the resolved number is blank or the device has
 * no telephony, and a missing dialer activity is only logged.
 */
package com.velvira.ANWBWegenwacht.generic.calling

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.velvira.ANWBWegenwacht.application.WWApplication
import com.velvira.ANWBWegenwacht.application.logging.Logger
import com.velvira.ANWBWegenwacht.application.reporting.elrifen.ElriFenService
import com.velvira.ANWBWegenwacht.data.Repository
import com.velvira.ANWBWegenwacht.generic.location.CountryChecker

class ALCCall(
    val context: Context,
    val repository: Repository,
    private val countryChecker: CountryChecker,
    private val logger: Logger
) {

    fun showCallScreen() {
        // The call report is sent before any number is resolved, so it is recorded even when no
        // dialer ends up opening.
        ElriFenService.reportCallWegenwacht(true)
        if (repository.isBreakdownAbroad) {
            showCallScreenWithForeignNumber()
            ElriFenService.reportSentBreakdownLocation("Buitenland")
        } else {
            showCallScreenWithDutchNumber()
            ElriFenService.reportSentBreakdownLocation("Nederland")
        }
    }

    private fun showCallScreenWithForeignNumber() {
        val ALCNumberForeign: String = getAlcForeignPhoneNumber()
        openCallScreen(ALCNumberForeign)
    }

    /**
     * Example: code "DE" looks up key "DE" and falls back to "alc_phone_number_foreign_other" if
     * that is blank; a blank code or "NL" uses "alc_phone_number_foreign".
     */
    private fun getAlcForeignPhoneNumber(): String {
        val countryCode = countryChecker.getCountryCode()
        return if (countryChecker.isAbroad() && countryCode.isNotBlank())
            WWApplication.applicationManager.config.getPhoneNumber(countryCode)
                .ifBlank { WWApplication.applicationManager.config.getPhoneNumber("alc_phone_number_foreign_other") }
        else
            WWApplication.applicationManager.config.getPhoneNumber("alc_phone_number_foreign")
    }

    private fun showCallScreenWithDutchNumber() {
        val ALCNumberNL: String = WWApplication.applicationManager.config.getPhoneNumber("alc_phone_number_nl")
        openCallScreen(ALCNumberNL)
    }

    private fun openCallScreen(number: String) {
        // Devices without telephony, such as many tablets, skip dialing silently instead of
        // launching an intent nothing can handle.
        if (number.isNotBlank() && context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            try {
                val intent = Intent()
                // DIAL only shows the number in the dialer for the user to confirm, so no
                // call-phone permission is needed.
                intent.action = ACTION_DIAL
                intent.data = Uri.parse(NUMBER_TAG + number)
                // Needed because the stored context may not be an Activity, and starting an
                // activity from a non-Activity context requires a new task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                logger.e(LOG_TAG, "Activity for calling app is not found: $ex")
            }
        }
    }

    companion object {
        private const val ACTION_DIAL = "android.intent.action.DIAL"
        private const val NUMBER_TAG = "tel:"
        private const val LOG_TAG = "ALCCall"
    }
}
