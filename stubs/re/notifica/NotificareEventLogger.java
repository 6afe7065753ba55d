/*
 * Stand-in for the Notificare SDK's event logger (re.notifica, not served): opens are written to
 * the log under the tag "Notificare" instead of to Notificare's servers.
 */
package re.notifica;

import android.util.Log;

public final class NotificareEventLogger {
    public void logOpenNotification(String notificationId) {
        Log.i("Notificare", "opened " + notificationId);
    }
}
