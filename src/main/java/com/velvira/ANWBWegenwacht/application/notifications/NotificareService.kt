/*
 * Keeps one shared Notificare instance in the companion property: start sets it, launches it and
 * registers NotificareReceiver, while stop disables it and clears it. Callers reading it see null
 * before start or after stop.
 */
package com.velvira.ANWBWegenwacht.application.notifications

import android.content.Context
import re.notifica.Notificare

/**
 * Starts and stops the shared Notificare instance.
 */
class NotificareService(private val context: Context) {

    companion object {
        var notificare: Notificare? = null
            private set
    }
    
    fun start() {
        notificare = Notificare.shared()

        notificare?.let {
            it.launch(context)
            it.createDefaultChannel()
            it.setIntentReceiver(NotificareReceiver::class.java)
            it.setAllowOrientationChange(false)
        }
    }

    fun stop() {
        notificare?.let {
            it.disableNotifications()
            it.disableLocationUpdates()
        }
        
        // Cleared after disabling, so later null-safe calls through notificare do nothing.
        notificare = null
    }
    
}
