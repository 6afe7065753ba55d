/*
 * Handles actions that may need input before answering: a camera action gets a fresh temp file URI
 * for the caller to capture into, a keyboard action without text asks the caller for text, a
 * target action calls that URL as a webhook and then logs a reply, and any other action logs a
 * reply with the optional typed message. Results reach the callback as NotificarePendingResult
 * codes; handleAction returns true on every path, so failures show only through onError. A
 * keyboard reply takes two calls: the first yields code 300, and after setReplyText a second call
 * sends it.
 */
package re.notifica.action;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.Keep;
import androidx.core.content.b_2;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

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
public class Callback extends NotificationAction {

    protected static final String TAG = Callback.class.getSimpleName();

    private static final int MEDIA_TYPE_IMAGE = 1;
    private static final int MEDIA_TYPE_VIDEO = 2;

    /**
     * Stays null until setReplyText; while null, a keyboard action stops at the 300 result instead
     * of sending anything.
     */
    private CharSequence replyText;

    public Callback(Context context, NotificareNotification notification, NotificareAction action) {
        super(context, notification, action);
    }

    // Call this method to set the reply sent to Notificare
    public void setReplyText(CharSequence replyText) {
        this.replyText = replyText;
    }

    /**
     * Creates an empty file in the app's external pictures directory, named with the prefix IMG_
     * or VID_ plus the current time as yyyyMMdd_HHmmss, and the suffix .jpg or .mp4. Returns null
     * when the storage state is null or the type is neither image nor video; createTempFile
     * failures propagate as IOException.
     */
    private static File getOutputMediaFile(int type) throws IOException {
        String state = Environment.getExternalStorageState();
        if (state == null) {
            Log.w(TAG, "failed to get external storage");
            return null;
        }

        // Use the application's external pictures directory
        File mediaDir = Notificare.shared().getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        // Create a media file name
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());

        // Define the file to save the media based on the media type
        File media = null;
        // createTempFile inserts random characters between prefix and suffix, so two captures
        // within the same second still get distinct files.
        if (type == MEDIA_TYPE_IMAGE) {
            // Create a temp image file
            media = File.createTempFile(
                    "IMG_" + time, /* prefix */
                    ".jpg", /* suffix */
                    mediaDir /* directory */);
            Log.d(TAG, "saving image to " + media.getAbsolutePath());
        } else if (type == MEDIA_TYPE_VIDEO) {
            // Create a temp video file
            media = File.createTempFile(
                    "VID_" + time, /* prefix */
                    ".mp4", /* suffix */
                    mediaDir /* directory */);
            Log.d(TAG, "saving video to " + media.getAbsolutePath());
        }

        // Return the media file
        return media;
    }

    /**
     * Turns the file into a Uri through b_2.getUriForFile with the provider authority Notificare
     * reports; an IOException is only logged and yields null, the same as when no file is made.
     */
    private static Uri getOutputMediaFileUri(int type) {
        File media = null;
        try {
            media = getOutputMediaFile(type);
        } catch (IOException e) {
            Log.w(TAG, "failed to create image file");
        }
        // Return the media file Uri
        return media != null ? b_2.getUriForFile(Notificare.shared().getApplicationContext(), Notificare.shared().getContentFileProviderAuthority(), media) : null;
    }

    @Override
    public Boolean handleAction(final NotificareCallback<NotificarePendingResult> callback) {
        HashMap<String, Object> parameters = new HashMap<>();
        // Camera is checked before keyboard and target; with both camera and keyboard set the
        // result code is 200, with camera alone 100.
        if (getAction().getCamera()) {
            // An Activity context is required; otherwise the camera error is reported and no file
            // is created.
            if (getContext() instanceof Activity) {
                Uri fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
                if (fileUri != null) {
                    // Hand the generated file uri back to the caller
                    callback.onSuccess(new NotificarePendingResult(getNotification(), getAction().getKeyboard() ? 200 : 100, getAction(), fileUri));
                } else {
                    callback.onError(new NotificareError(R.string.notificare_action_camera_failed));
                }
            } else {
                callback.onError(new NotificareError(R.string.notificare_action_camera_failed));
            }
        } else if (getAction().getKeyboard() && this.replyText == null) {
            callback.onSuccess(new NotificarePendingResult(getNotification(), 300, getAction()));
        } else if (getAction().getTarget() != null && getAction().getTarget().length() > 0) {
            // The webhook receives the outer parameters map, which is still empty here; the reply
            // logged afterwards carries only the target, not replyText.
            Notificare.shared().callWebhook(getAction().getTarget(), getNotification().getNotificationId(), getAction().getLabel(), parameters, new NotificareCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    Log.d(TAG, "Webhook called");

                    // Log call as reply
                    HashMap<String, Object> parameters = new HashMap<>();
                    parameters.put("target", getAction().getTarget());

                    Notificare.shared().createReply(getNotification().getNotificationId(), getAction().getLabel(), parameters, new NotificareCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            Log.d(TAG, "Webhook called successfully");
                            callback.onSuccess(new NotificarePendingResult(getNotification(), 0, getAction()));
                        }

                        @Override
                        public void onError(NotificareError error) {
                            Log.e(TAG, "Error calling webhook", error);
                            // A failure of either the webhook or the following reply surfaces as
                            // the same generic action-failed error.
                            callback.onError(new NotificareError(R.string.notificare_action_failed));
                        }
                    });
                }

                @Override
                public void onError(NotificareError error) {
                    Log.e(TAG, "Error calling webhook", error);
                    callback.onError(new NotificareError(R.string.notificare_action_failed));
                }
            });
        } else {
            // Add the optional reply message depending if the text is available or not
            if (this.replyText != null) {
                // Only a set reply text adds a message; a plain action logs its reply with an
                // empty parameter map.
                parameters.put("message", this.replyText.toString());
            }
            Notificare.shared().createReply(getNotification().getNotificationId(), getAction().getLabel(), parameters, new NotificareCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    Log.d(TAG, "Webhook called successfully");
                    callback.onSuccess(new NotificarePendingResult(getNotification(), 0, getAction()));
                }

                @Override
                public void onError(NotificareError error) {
                    Log.e(TAG, "Error calling webhook", error);
                    callback.onError(new NotificareError(R.string.notificare_action_failed));
                }
            });
        }

        return true;
    }
}
