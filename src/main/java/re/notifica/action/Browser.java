/*
 * Hands the action's target to the system as an ACTION_VIEW intent, which for web links usually
 * opens a browser. After a successful launch it logs a reply carrying the target, and passes a
 * pending result with code 0 and no URI to the callback once the reply request succeeds.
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
public class Browser extends NotificationAction {

    protected static final String TAG = Browser.class.getSimpleName();

    public Browser(Context context, NotificareNotification notification, NotificareAction action) {
        super(context, notification, action);
    }

    @Override
    public Boolean handleAction(final NotificareCallback<NotificarePendingResult> callback) {
        // Without a non-empty target there is nothing to open, so the method fails right away and
        // returns false.
        if (getAction().getTarget() != null && getAction().getTarget().length() > 0) {

            // Create the intent to view the target, normally opened by the default browser
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getAction().getTarget()));
            // Start in a new task when not launched from an activity
            if (!(getContext() instanceof Activity)) {
                // The context may not be an Activity, and starting an activity from such a context
                // without this flag throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Unlike the other failure paths nothing is logged here; the caller only receives
                // the generic failure and no reply is created.
                callback.onError(new NotificareError(R.string.notificare_action_failed));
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
                    // Whatever error the reply request produced is replaced by the generic
                    // action-failed error.
                    callback.onError(new NotificareError(R.string.notificare_action_failed));
                }
            });

            // true only reports a successful launch; whether the reply was stored is known only
            // through the callback.
            return true;
        }
        callback.onError(new NotificareError(R.string.notificare_action_failed));
        return false;
    }
}
