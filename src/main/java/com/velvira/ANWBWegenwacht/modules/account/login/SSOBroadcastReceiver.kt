/*
 * Logs each SSO event with its calling package, then forwards both to the callback supplied at
 * construction, event name first.
 */
package com.velvira.ANWBWegenwacht.modules.account.login

import android.content.Context
import android.util.Log

import mobile.sdk.core.services.account.sso.SSOEventReceiver

class SSOBroadcastReceiver(val onReceive: (pEventName: String, pCallingPackageName: String?) -> Unit) : SSOEventReceiver() {
    override fun onReceive(context: Context, pCallingPackageName: String?, pEventName: String) {
        Log.i(this::class.java.toString(),"SSO event=$pEventName calling package=$pCallingPackageName")
        onReceive.invoke(pEventName,pCallingPackageName)
    }
}
