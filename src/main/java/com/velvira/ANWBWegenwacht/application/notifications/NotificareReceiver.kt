package com.velvira.ANWBWegenwacht.application.notifications

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.velvira.ANWBWegenwacht.application.WWApplication
import re.notifica.app.DefaultIntentReceiver
import re.notifica.model.NotificareAction
import re.notifica.model.NotificareNotification
import re.notifica.model.NotificareRemoteMessage

/**
 * Receives Notificare events and opens notification urls externally.
 */
class NotificareReceiver : DefaultIntentReceiver() {

    /**
     * Opens the given [url] in an external activity.
     */
    private fun openWebPageExternally(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity. EXCLUDE_FROM_RECENTS keeps the page out of recent tasks.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS

        try {
            WWApplication.applicationManager.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app can open this url; the notification is only tracked as opened.
        }
    }

    override fun onNotificationReceived(message: NotificareRemoteMessage?) {
        // only notifications carrying a url are handled
        val url = message?.extra?.get("notificationUrl")

        // Messages without a notificationUrl get no default handling, because super is not called.
        if (!url.isNullOrEmpty()) {
            super.onNotificationReceived(message)
        }
    }

    override fun onRemoteMessageOpened(notification: NotificareNotification,
                                       userAction: String?,
                                       action: NotificareAction?,
                                       email: CharSequence?
    ) {
        // track this open event
        NotificareService.notificare?.eventLogger?.logOpenNotification(notification.notificationId)

        // open the url externally
        notification.extra?.get("notificationUrl")?.let {
            openWebPageExternally(it)
        }
    }

    override fun onReady() {
        // Does nothing after NotificareService.stop() has cleared the instance.
        NotificareService.notificare?.let {
            it.enableNotifications()
            it.enableLocationUpdates()
        }
    }
    
}
