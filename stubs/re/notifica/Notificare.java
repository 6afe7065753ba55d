/*
 * Stand-in for the Notificare push SDK's public API (re.notifica, not served; it needs Firebase
 * Cloud Messaging). It keeps the switches the app sets and hands messages to the registered
 * intent receiver; delivering a push message is the host's part.
 */
package re.notifica;

import android.content.Context;

import re.notifica.app.DefaultIntentReceiver;

public final class Notificare {
    private static final Notificare INSTANCE = new Notificare();
    private final NotificareEventLogger eventLogger = new NotificareEventLogger();
    private Class<? extends DefaultIntentReceiver> intentReceiver = DefaultIntentReceiver.class;
    private boolean launched, notificationsEnabled, locationUpdatesEnabled, allowOrientationChange = true;

    private Notificare() {}

    public static Notificare shared() {
        return INSTANCE;
    }

    public void launch(Context context) {
        launched = true;
    }

    public boolean isLaunched() {
        return launched;
    }

    public void createDefaultChannel() {
    }

    public void setIntentReceiver(Class<? extends DefaultIntentReceiver> receiver) {
        intentReceiver = receiver;
    }

    public Class<? extends DefaultIntentReceiver> getIntentReceiver() {
        return intentReceiver;
    }

    public void setAllowOrientationChange(boolean allow) {
        allowOrientationChange = allow;
    }

    public void enableNotifications() {
        notificationsEnabled = true;
    }

    public void disableNotifications() {
        notificationsEnabled = false;
    }

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public void enableLocationUpdates() {
        locationUpdatesEnabled = true;
    }

    public void disableLocationUpdates() {
        locationUpdatesEnabled = false;
    }

    public NotificareEventLogger getEventLogger() {
        return eventLogger;
    }
}
