/*
 * Stand-in for the Notificare SDK's remote message model (re.notifica, not served).
 */
package re.notifica.model;

import java.util.Map;

public final class NotificareRemoteMessage {
    private final String notificationId;
    private final Map<String, String> extra;

    public NotificareRemoteMessage(String notificationId, Map<String, String> extra) {
        this.notificationId = notificationId;
        this.extra = extra;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
