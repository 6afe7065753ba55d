/*
 * Stand-in for the Notificare SDK's default intent receiver (re.notifica, not served): the
 * callbacks that the SDK calls on the app's registered receiver, which overrides them.
 */
package re.notifica.app;

import re.notifica.model.NotificareAction;
import re.notifica.model.NotificareNotification;
import re.notifica.model.NotificareRemoteMessage;

public class DefaultIntentReceiver {
    public void onReady() {
    }

    public void onNotificationReceived(NotificareRemoteMessage message) {
    }

    public void onRemoteMessageOpened(NotificareNotification notification, String userAction,
            NotificareAction action, CharSequence email) {
    }
}
