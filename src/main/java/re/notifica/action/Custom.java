/*
 * Delivers the action's target to the app's configured intent receiver as a broadcast with action
 * re.notifica.intent.action.CustomAction and the target as data, then logs a reply carrying the
 * target and reports the result through the callback.
 */
package re.notifica.action;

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
public class Custom extends NotificationAction {

    protected static final String TAG = Custom.class.getSimpleName();

    public Custom(Context context, NotificareNotification notification, NotificareAction action) {
        super(context, notification, action);
    }

    @Override
    public Boolean handleAction(final NotificareCallback<NotificarePendingResult> callback) {
        // A null or empty target fails with the action-failed error and false before any broadcast
        // is sent.
        if (getAction().getTarget() != null && getAction().getTarget().length() > 0) {
            // Define the intent that delivers the custom action to the configured intent receiver
            Intent intent = new Intent().setAction("re.notifica.intent.action.CustomAction")
                    .setClass(Notificare.shared().getApplicationContext(), Notificare.shared().getIntentReceiver())
                    .setData(Uri.parse(getAction().getTarget()));

            // The intent names an explicit receiver class, so only that receiver gets it; sending
            // is asynchronous and the reply is logged whether or not the receiver handled it.
            getContext().sendBroadcast(intent);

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
                    // The reply request's own error is swapped for the generic action-failed
                    // error.
                    callback.onError(new NotificareError(R.string.notificare_action_failed));
                }
            });

            // true only reports that the broadcast was sent; the reply outcome follows through the
            // callback.
            return true;
        }
        callback.onError(new NotificareError(R.string.notificare_action_failed));
        return false;
    }
}
