package broadcast

import android.content.Context
import android.content.Intent
import environment.AppEnvironment

/**
 * Tells the app that uses the shared account of [environment] about a sign-in event ("loggedIn",
 * "loggedOut", "logInPageOpened", ...). The broadcast goes to that app's package only; without a
 * package nothing is sent.
 */
class SsoBroadcast(context: Context, private val environment: AppEnvironment) {
    private val context = context.applicationContext

    fun send(callingPackageName: String?, eventName: String) {
        if (callingPackageName == null) return
        context.sendBroadcast(
            Intent(ACTION)
                .setPackage(callingPackageName)
                .putExtra(EXTRA_EVENT_NAME, eventName)
                .putExtra(EXTRA_CALLING_PACKAGE_NAME, callingPackageName)
                .putExtra(EXTRA_ACCOUNT_TYPE, environment.account().type)
        )
    }

    companion object {
        const val ACTION = "nl.cyrevel.sso.EVENT"
        const val EXTRA_EVENT_NAME = "eventName"
        const val EXTRA_CALLING_PACKAGE_NAME = "callingPackageName"
        const val EXTRA_ACCOUNT_TYPE = "accountType"
    }
}
