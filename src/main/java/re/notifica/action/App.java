/*
 * Opens the action's target URI in whatever activity handles ACTION_VIEW, then records the tap as
 * a reply on the notification carrying the target. The outcome reaches the caller only through the
 * callback: an error when the target is empty or nothing can open it, otherwise whatever the reply
 * request ends with.
 */
package re.notifica.action;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Keep;

import java.util.HashMap;

import re.notifica.Notificare;
import re.notifica.NotificareCallback;
import re.notifica.NotificareError;
import re.notifica.R;
import re.notifica.model.NotificareAction;
import re.notifica.model.NotificareNotification;
import re.notifica.model.NotificarePendingResult;
import re.notifica.ui.NotificationAction;
import re.notifica.util.Log;

@Keep
public class App extends NotificationAction {

    protected static final String TAG = App.class.getSimpleName();

    public App(Context context, NotificareNotification notification, NotificareAction action) {
        super(context, notification, action);
    }

    @Override
    public Boolean handleAction(final NotificareCallback<NotificarePendingResult> callback) {
        // A null or empty target fails at once with the generic action-failed error and false;
        // nothing is launched or logged.
        if (getAction().getTarget() != null && getAction().getTarget().length() > 0) {
            // Define the target intent to use the App provided action
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getAction().getTarget()));
            // Start in a new task when not launched from an activity
            if (!(getContext() instanceof Activity)) {
                // Android requires a new task when an activity is started from a context that
                // isn't an Activity, such as a service or the application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                // Start the activity with the new intent
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.w(TAG, "no activity found to handle action");
                callback.onError(new NotificareError(R.string.notificare_action_failed));
                // Returning here skips the reply, so a target that could not be opened is never
                // recorded.
                return false;
            }

            // Log the reply with the target
            HashMap<String, Object> parameters = new HashMap<>();
            parameters.put("target", getAction().getTarget());

            Notificare.shared().createReply(getNotification().getNotificationId(), getAction().getLabel(), parameters, new NotificareCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    Log.d(TAG, "Reply logged");
                    callback.onSuccess(new NotificarePendingResult(getNotification(), 0, getAction(), null));
                }

                @Override
                public void onError(NotificareError error) {
                    Log.e(TAG, "Error logging reply", error);
                    // The activity is already open by now; only the reply failed, yet the caller
                    // still gets the action-failed error.
                    callback.onError(new NotificareError(R.string.notificare_action_failed));
                }
            });

            // true means the activity was launched, not that the reply was stored; that result
            // arrives later via the callback.
            return true;
        }
        callback.onError(new NotificareError(R.string.notificare_action_failed));
        return false;
    }
}
