package re.notifica;

import android.os.Handler;
import android.os.Looper;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import re.notifica.model.NotificareBeaconSession;
import re.notifica.model.NotificareRegionSession;
import re.notifica.util.Log;

/**
 * <p>This class provides methods to log various events used for Notificare's analytics.</p>
 * <p>Sessions are started with {@link #logStartSession()} and ended with {@link #logEndSession()}. The session
 * only gets logged when all started sessions have ended and no new one started within the session timeout,
 * 10 seconds by default (see {@link #getSessionTimeout()}).</p>
 */
public class NotificareLogger {

    /**
     * The delayed session runnable is posted to the main looper, so the session fields below are
     * also read on the main thread.
     */
    protected static final String TAG = NotificareLogger.class.getSimpleName();

    // Application events
    private static final String EVENT_TYPE_APPLICATION_INSTALL = "re.notifica.event.application.Install";

    private static final String EVENT_TYPE_APPLICATION_REGISTRATION = "re.notifica.event.application.Registration";

    private static final String EVENT_TYPE_APPLICATION_UPGRADE = "re.notifica.event.application.Upgrade";

    private static final String EVENT_TYPE_APPLICATION_OPEN = "re.notifica.event.application.Open";

    private static final String EVENT_TYPE_APPLICATION_CLOSE = "re.notifica.event.application.Close";

    private static final String EVENT_TYPE_APPLICATION_EXCEPTION = "re.notifica.event.application.Exception";

    // Notification events

    private static final String EVENT_TYPE_NOTIFICATION_RECEIVE = "re.notifica.event.notification.Receive";

    private static final String EVENT_TYPE_NOTIFICATION_OPEN = "re.notifica.event.notification.Open";

    private static final String EVENT_TYPE_NOTIFICATION_INFLUENCED = "re.notifica.event.notification.Influenced";

    // Custom events

    private static final String EVENT_TYPE_CUSTOM_PREFIX = "re.notifica.event.custom.";

    // OAuth2 events

    private static final String EVENT_TYPE_OAUTH2_SIGNUP = "re.notifica.event.oauth2.Signup";

    private static final String EVENT_TYPE_OAUTH2_NEW_PASSWORD = "re.notifica.event.oauth2.NewPassword";

    private static final String EVENT_TYPE_OAUTH2_RESET_PASSWORD = "re.notifica.event.oauth2.ResetPassword";

    private static final String EVENT_TYPE_OAUTH2_SEND_PASSWORD = "re.notifica.event.oauth2.SendPassword";

    private static final String EVENT_TYPE_OAUTH2_VALIDATE = "re.notifica.event.oauth2.Validate";

    private static final String EVENT_TYPE_OAUTH2_SIGNIN = "re.notifica.event.oauth2.Signin";

    private static final String EVENT_TYPE_OAUTH2_SIGNOUT = "re.notifica.event.oauth2.Signout";

    private static final String EVENT_TYPE_OAUTH2_ACCOUNT = "re.notifica.event.oauth2.Account";

    private static final String EVENT_TYPE_OAUTH2_ACCESS_TOKEN = "re.notifica.event.oauth2.AccessToken";

    // Beacon events

    private static final String EVENT_TYPE_BEACON_SESSION = "re.notifica.event.beacon.Session";

    // Region events

    private static final String EVENT_TYPE_REGION_SESSION = "re.notifica.event.region.Session";

    // Session timeout

    private static final long DEFAULT_SESSION_TIMEOUT = 10000L;

    // Reference to the shared instance of Notificare
    private Notificare notificareInstance;

    // Define an handler used to execute Runnables
    private Handler handler;

    // Define a runnable used to log sessions
    private Runnable logSession;

    // Define the number of currently started sessions
    private int sessionCounter = 0;

    // Define the local timeout to log a session
    private long sessionTimeout = DEFAULT_SESSION_TIMEOUT;

    // Define the session id
    private String sessionId = null;

    // Define the session start date
    private Date sessionDate = null;

    // Define the session end date
    private Date sessionEnd = null;

    // Define a secure random used to generate session ids
    private SecureRandom random = new SecureRandom();

    /**
     * <p>Create a new logger within the provided Notificare instance.</p>
     *
     * @param notificareInstance a non-null instance of Notificare
     */
    public NotificareLogger(Notificare notificareInstance) {
        // The runnable re-checks its conditions when it runs, because a start or another end may
        // have happened during the delay.
        Log.d(TAG, "creating a new logger");
        // Save the Notificare shared instance locally
        this.notificareInstance = notificareInstance;
        // Get an handler for the main loop
        this.handler = new Handler(Looper.getMainLooper());
        // Define the runnable before invoking it and log the session using the local Notificare instance
        this.logSession = () -> {
            // Log the session only if there is an active session an it should be logged
            if (hasSession() && sessionCounter <= 0 && new Date().getTime() - sessionEnd.getTime() >= sessionTimeout) {
                // Length is sessionEnd minus sessionDate in seconds, e.g. 65500 ms gives 65.5. The
                // close event is created before resetSession, so it still carries the ending
                // session id.
                Log.d(TAG, "logging session");

                // Create the log metadata
                HashMap<String, Object> metadata = new HashMap<>();
                // length in seconds
                metadata.put("length", (double) (sessionEnd.getTime() - sessionDate.getTime()) / 1000D);
                // Invoke the Notificare createEvent method
                notificareInstance.createEvent(sessionId, EVENT_TYPE_APPLICATION_CLOSE, metadata, new NotificareCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        Log.d(TAG, "logged end session event");
                    }

                    @Override
                    public void onError(NotificareError error) {
                        Log.e(TAG, "error logging event", error);
                    }
                });

                // Reset the session
                resetSession();
            } else {
                // Skipped when a session was started again, sessions are still open, or sessionEnd
                // moved later after this runnable was posted.
                Log.d(TAG, "not logging session");
            }
        };
    }

    /**
     * <p>Log information about a crash occurred in your application.</p>
     * <p>The event is logged with the value of the {@code timestamp} field of the provided data.</p>
     *
     * @param data     a JSONObject with custom information about the exception, including a {@code timestamp}.
     * @param callback a callback invoked on success or on error with a {@link NotificareError}.
     */
    public void logUncaughtException(JSONObject data, final NotificareCallback<Boolean> callback) {
        try {
            // Define the post date before sending the log
            Long postDate = data.getLong("timestamp");
            logEvent(EVENT_TYPE_APPLICATION_EXCEPTION, postDate, data, new NotificareCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    callback.onSuccess(true);
                }

                @Override
                public void onError(NotificareError error) {
                    callback.onError(error);
                }
            });
        } catch (JSONException e) {
            Log.e(TAG, "JSON error", e);
            // callback is called without a null check here, so this method needs a non-null
            // callback.
            callback.onError(new NotificareError("JSON error"));
        }
    }

    /**
     * <p>Decrements the number of the sessions and schedules logging of the session when it drops to 0 or below.</p>
     * <p>The actual session logging will be performed by an handler after the session timeout and only if no other sessions are started within the timeout.
     * You can change the default 10 seconds timeout using the method {@link #setSessionTimeout(long)}.</p>
     */
    public void logEndSession() {
        // Every end that brings the counter to 0 or below moves sessionEnd to now and posts
        // another runnable. Earlier runnables then see less than the timeout since sessionEnd and
        // do nothing, so only the last one logs. With the 10 s default, ends at 0 s and 5 s and a
        // start at 3 s give checks at 10 s, which skips, and at 15 s, which logs.
        sessionCounter--;

        // Log session only if available
        if (hasSession() && sessionCounter <= 0) {
            Log.d(TAG, "logging end of session, waiting for timeout before doing the actual logging");
            // Save the end session
            sessionEnd = new Date();
            // Execute the runnable after the timeout
            handler.postDelayed(logSession, sessionTimeout);
        }
    }

    /**
     * <p>Log a custom event with the specified data converted to a JSONObject.</p>
     *
     * @param event a non-{@code null} string representing the event to log
     * @param data  a map with information you want to log with the custom event
     */
    public void logCustomEvent(String event, Map<String, Object> data) {
        // The map is converted to a JSONObject, so its values are serialized the way org.json
        // serializes them.
        logCustomEvent(event, new JSONObject(data));
    }

    /**
     * <p>Log a custom event with the specified data converted to a JSONObject.</p>
     *
     * @param event    a non-{@code null} string representing the event to log
     * @param data     a map with information you want to log with the custom event
     * @param callback an optional callback invoked on success or on error with a {@link NotificareError}.
     */
    public void logCustomEvent(String event, Map<String, Object> data, NotificareCallback<Boolean> callback) {
        logCustomEvent(event, new JSONObject(data), callback);
    }

    /**
     * <p>Log a custom event without specifying any data.</p>
     *
     * @param event a non-{@code null} string representing the event to log
     */
    public void logCustomEvent(String event) {
        // The cast picks the callback overload, because a bare null would match the Map,
        // JSONObject and callback overloads alike.
        logCustomEvent(event, (NotificareCallback<Boolean>) null);
    }

    /**
     * <p>Log a custom event without specifying any data.</p>
     *
     * @param event    a non-{@code null} string representing the event to log
     * @param callback an optional callback invoked on success or on error with a {@link NotificareError}.
     */
    public void logCustomEvent(String event, NotificareCallback<Boolean> callback) {
        logCustomEvent(event, (JSONObject) null, callback);
    }

    /**
     * <p>Log a custom event specifying a data object.</p>
     *
     * @param event a non-{@code null} string representing the event to log
     * @param data  a {@link JSONObject} with information you want to log with the custom event
     */
    public void logCustomEvent(String event, JSONObject data) {
        logCustomEvent(event, data, null);
    }

    /**
     * <p>Log a custom event specifying a data object.</p>
     *
     * @param event    a non-{@code null} string representing the event to log
     * @param data     a {@link JSONObject} with information you want to log with the custom event
     * @param callback an optional callback invoked on success or on error with a {@link NotificareError}.
     */
    public void logCustomEvent(String event, JSONObject data, final NotificareCallback<Boolean> callback) {
        // The name is appended to the custom prefix, e.g. "Purchase" becomes
        // "re.notifica.event.custom.Purchase".
        logEvent(EVENT_TYPE_CUSTOM_PREFIX + event, data, callback);
    }

    /**
     * <p>Log that a Notification has been opened.</p>
     * <p>When invoked, Notificare logs an event of type {@link #EVENT_TYPE_NOTIFICATION_OPEN}.</p>
     *
     * @param notificationId a non-{@code null} string
     */
    public void logOpenNotification(String notificationId) {
        logOpenNotification(notificationId, null);
    }

    /**
     * <p>Log that a Notification has been opened.</p>
     * <p>When invoked, Notificare logs an event of type {@link #EVENT_TYPE_NOTIFICATION_OPEN}.</p>
     *
     * @param notificationId a non-{@code null} string
     * @param callback       an optional callback invoked on success or on error with a {@link NotificareError}.
     */
    public void logOpenNotification(String notificationId, NotificareCallback<Boolean> callback) {
        logNotificationEvent(EVENT_TYPE_NOTIFICATION_OPEN, notificationId, callback);
    }

    /**
     * <p>Log that a Notification has influenced the opening of the application.</p>
     * <p>When invoked, Notificare logs an event of type {@link #EVENT_TYPE_NOTIFICATION_INFLUENCED}.</p>
     *
     * @param notificationId a non-{@code null} string
     */
    public void logOpenNotificationInfluenced(String notificationId) {
        logOpenNotificationInfluenced(notificationId, null);
    }

    /**
     * <p>Log that a Notification has influenced the opening of the application.</p>
     * <p>When invoked, Notificare logs an event of type {@link #EVENT_TYPE_NOTIFICATION_INFLUENCED}.</p>
     *
     * @param notificationId a non-{@code null} string
     * @param callback       an optional callback invoked on success or on error with a {@link NotificareError}.
     */
    public void logOpenNotificationInfluenced(String notificationId, NotificareCallback<Boolean> callback) {
        logNotificationEvent(EVENT_TYPE_NOTIFICATION_INFLUENCED, notificationId, callback);
    }

    /**
     * <p>Log that a Notification has been received.</p>
     * <p>When invoked, Notificare logs an event of type {@link #EVENT_TYPE_NOTIFICATION_RECEIVE}.</p>
     *
     * @param notificationId a non-{@code null} string
     */
    public void logReceiveNotification(String notificationId) {
        logReceiveNotification(notificationId, null);
    }

    /**
     * <p>Log that a Notification has been received.</p>
     * <p>When invoked, Notificare logs an event of type {@link #EVENT_TYPE_NOTIFICATION_RECEIVE}.</p>
     *
     * @param notificationId a non-{@code null} string
     * @param callback       an optional callback invoked on success or on error with a {@link NotificareError}.
     */
    public void logReceiveNotification(String notificationId, NotificareCallback<Boolean> callback) {
        logNotificationEvent(EVENT_TYPE_NOTIFICATION_RECEIVE, notificationId, callback);
    }

    /**
     * <p>Increments the number of the sessions and, if there is no active session, starts a new one and logs an application open event.</p>
     */
    public void logStartSession() {
        // A start within the timeout raises the counter above 0, so the pending close runnable
        // skips and the session keeps its id.
        sessionCounter++;

        if (!hasSession()) {
            Log.d(TAG, "starting a new session");
            // The id is generated before the open event is logged, so the open event carries the
            // new session id.
            generateSession();
            logSessionEvent(EVENT_TYPE_APPLICATION_OPEN);
        } else {
            Log.d(TAG, "continuing existing session");
        }
    }

    /**
     * <p>Same as {@link #logStartSession()}.</p>
     */
    public void logCreateActivity() {
        logStartSession();
    }

    /**
     * <p>Same as {@link #logEndSession()}.</p>
     */
    public void logDestroyActivity() {
        logEndSession();
    }

    /**
     * <p>Log an application registration event.</p>
     */
    public void logRegisterApplication() {
        logSessionEvent(EVENT_TYPE_APPLICATION_REGISTRATION);
    }

    /**
     * <p>Log an application install event.</p>
     */
    public void logInstallApplication() {
        logSessionEvent(EVENT_TYPE_APPLICATION_INSTALL);
    }

    /**
     * <p>Log an application upgrade event.</p>
     */
    public void logUpgradeApplication() {
        logSessionEvent(EVENT_TYPE_APPLICATION_UPGRADE);
    }

    /**
     * <p>Log an OAuth2 account creation event.</p>
     */
    public void logCreateAccount() {
        logSessionEvent(EVENT_TYPE_OAUTH2_SIGNUP);
    }

    /**
     * <p>Log an OAuth2 password change event.</p>
     */
    public void logChangePassword() {
        logSessionEvent(EVENT_TYPE_OAUTH2_NEW_PASSWORD);
    }

    /**
     * <p>Log an OAuth2 password reset event.</p>
     */
    public void logResetPassword() { logSessionEvent(EVENT_TYPE_OAUTH2_RESET_PASSWORD); }

    /**
     * <p>Log an OAuth2 password send event.</p>
     */
    public void logSendPassword() {
        logSessionEvent(EVENT_TYPE_OAUTH2_SEND_PASSWORD);
    }

    /**
     * <p>Log an OAuth2 account validation event.</p>
     */
    public void logValidateUser() { logSessionEvent(EVENT_TYPE_OAUTH2_VALIDATE); }

    /**
     * <p>Log an OAuth2 login event.</p>
     */
    public void logUserLogin() { logSessionEvent(EVENT_TYPE_OAUTH2_SIGNIN); }

    /**
     * <p>Log an OAuth2 logout event.</p>
     */
    public void logUserLogout() { logSessionEvent(EVENT_TYPE_OAUTH2_SIGNOUT); }

    /**
     * <p>Log an OAuth2 access token event.</p>
     */
    public void logGenerateAccessToken() {
        logSessionEvent(EVENT_TYPE_OAUTH2_ACCESS_TOKEN);
    }

    /**
     * <p>Log an OAuth2 fetch account details event.</p>
     */
    public void logFetchUserDetails() {
        logSessionEvent(EVENT_TYPE_OAUTH2_ACCOUNT);
    }

    /**
     * <p>Log a beacon session using the information present in the {@link NotificareBeaconSession} object.</p>
     * <p>When invoked Notificare logs an event of type {@link #EVENT_TYPE_BEACON_SESSION}</p>
     */
    public void logBeaconSession(NotificareBeaconSession session) {
      // A null session is ignored, and no event is logged.
      if (session != null) {
          JSONObject data = session.toJSON();
          logEvent(EVENT_TYPE_BEACON_SESSION, data);
      }
    }

    /**
     * <p>Log a region session using the information present in the {@link NotificareRegionSession} object.</p>
     * <p>When invoked Notificare logs an event of type {@link #EVENT_TYPE_REGION_SESSION}</p>
     */
    public void logRegionSession(NotificareRegionSession session) {
        if (session != null) {
            JSONObject data = session.toJSON();
            logEvent(EVENT_TYPE_REGION_SESSION, data);
        }
    }

    /**
     * <p>Generate a new session ID and sessionDate.</p>
     */
    private void generateSession() {
        // 80 random bits printed in base 32 give at most 16 digits (80 / 5), fewer when the
        // leading bits are zero.
        sessionId = new BigInteger(80, random).toString(32);
        sessionDate = new Date();
    }

    private void logEvent(String type, JSONObject data) {
        logEvent(type, data, null);
    }

    private void resetSession() {
        // Clearing sessionId makes hasSession false, so the next start creates a new id and logs
        // an open event.
        sessionId = null;
        sessionDate = null;
        sessionEnd = null;
    }

    private void logEvent(final String name, JSONObject data, final NotificareCallback<Boolean> callback) {
        // -1 is passed as the timestamp whenever the caller supplies none.
        logEvent(name, -1L, data, callback);
    }

    private void logEvent(final String name, long timestamp, JSONObject data, final NotificareCallback<Boolean> callback) {
        // sessionId is passed as it is, so events logged while no session is active carry a null
        // session id.
        notificareInstance.createEvent(sessionId, name, timestamp, data, new NotificareCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                Log.d(TAG, "logged event " + name);
                if (callback != null)
                    callback.onSuccess(true);
            }

            @Override
            public void onError(NotificareError error) {
                Log.e(TAG, "error logging event", error);
                if (callback != null)
                    callback.onError(error);
            }
        });
    }

    // log an event for the given notification within the current session

    private void logNotificationEvent(final String type, String notificationId, final NotificareCallback<Boolean> callback) {
        // The JSONObject cast selects the createEvent overload that takes a notification id.
        // Unlike logEvent, this forwards the service's result rather than true.
        notificareInstance.createEvent(sessionId, type, notificationId, (JSONObject) null, new NotificareCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                Log.d(TAG, "logged notification event " + type);
                if (callback != null)
                    callback.onSuccess(result);
            }

            @Override
            public void onError(NotificareError error) {
                Log.e(TAG, "error logging event", error);
                if (callback != null)
                    callback.onError(error);
            }
        });
    }

    /**
     * Session events carry no data and report to no callback. Failures are only written to the
     * log.
     */
    private void logSessionEvent(String type) {
        logEvent(type, null);
    }

    // getters and setters

    /**
     * <p>Get the local session timeout used to log a session.</p>
     *
     * @return the current timeout in milliseconds.
     */
    public long getSessionTimeout() {
        return sessionTimeout;
    }

    /**
     * <p>Set the local session timeout used to log a session.</p>
     *
     * @param sessionTimeout a long expressed in milliseconds.
     */
    public void setSessionTimeout(long sessionTimeout) {
        // There is no range check. A new value affects the check in runnables that are already
        // posted, but not the delay they were posted with. For example, after an end at 10000,
        // setting 2000 still delays the check by 10 s.
        this.sessionTimeout = sessionTimeout;
    }

    /**
     * <p>Check if Notificare has an in-memory active session.</p>
     *
     * @return {@code TRUE} only if there is an active session.
     */
    protected Boolean hasSession() {
        // Only sessionId is tested, so a session counts as active until resetSession clears it,
        // even while the counter is 0.
        return sessionId != null;
    }
}
