/*
 * Stand-in for the single sign-on event receiver of the maker's mobile SDK, which no registry
 * serves. It reads a sign-in event broadcast (extras "eventName" and "callingPackageName", as the
 * app's broadcast.SsoBroadcast sends them) and hands it to onReceive(context, package, event).
 */
package mobile.sdk.core.services.account.sso

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class SSOEventReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val eventName = intent.getStringExtra("eventName") ?: return
        onReceive(context, intent.getStringExtra("callingPackageName"), eventName)
    }

    abstract fun onReceive(context: Context, pCallingPackageName: String?, pEventName: String)
}
