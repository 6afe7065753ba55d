/*
 * Implements NetworkErrorView by showing an ErrorDialog with the given title and content, an OK
 * button that closes it and a call button that opens the ALCCall call screen.
 */
package com.velvira.ANWBWegenwacht.generic.network.error;

import android.content.Context;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.generic.calling.ALCCall;
import com.velvira.ANWBWegenwacht.portedfromshared.ErrorDialog;

public class NetworkErrorViewer implements NetworkErrorView {
    private Context mContext;
    private ALCCall mALCCall;

    public NetworkErrorViewer(Context context, ALCCall ALCCall) {
        mContext = context;
        mALCCall = ALCCall;
    }

    @Override
    public void showError(int titleResId, int contentResId) {
        final ErrorDialog errorDialog = new ErrorDialog(mContext);
        // The button slots are swapped compared with the offline dialog: OK sits in the middle and
        // the call action on the right.
        errorDialog.setMiddleButton(android.R.string.ok, click -> errorDialog.dismiss());
        errorDialog.setRightButton(R.string.generic_error_button_call, click -> mALCCall.showCallScreen());
        errorDialog.setTitle(titleResId);
        errorDialog.setContent(contentResId);
        errorDialog.show();
    }
}
