/*
 * Shows the offline warning dialog, which has an OK button that closes it and a call button that
 * opens the ALCCall call screen.
 */
package com.velvira.ANWBWegenwacht.generic.network.connectivity;

import android.content.Context;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.generic.calling.ALCCall;
import com.velvira.ANWBWegenwacht.portedfromshared.ErrorDialog;

public class ConnectivityMessageView {
    Context mContext;
    ALCCall mALCCall;

    public ConnectivityMessageView(Context context, ALCCall ALCCall) {
        mContext = context;
        mALCCall = ALCCall;
    }

    public void showDefaultNoConnectionDialog() {
        final ErrorDialog errorDialog = new ErrorDialog(mContext);
        errorDialog.setTitle(R.string.generic_offline_warning_dialog_title);
        errorDialog.setContent(R.string.generic_offline_warning_dialog_body);
        errorDialog.setRightButton(android.R.string.ok, view -> errorDialog.dismiss());
        errorDialog.setMiddleButton(
                R.string.generic_error_button_call,
                click -> mALCCall.showCallScreen()
        );
        // Back presses and outside taps cannot close the dialog, so the user must choose one of
        // its two buttons.
        errorDialog.setCancelable(false);
        errorDialog.show();
    }
}
