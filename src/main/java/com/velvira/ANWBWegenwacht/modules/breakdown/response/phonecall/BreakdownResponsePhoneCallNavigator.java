/*
 * Opens the base confirmation activity as a new screen on top of the caller. It passes no extras
 * and no flags, so the caller stays in the back stack.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.response.phonecall;

import android.app.Activity;
import android.content.Intent;

import com.velvira.ANWBWegenwacht.modules.breakdown.confirmation.BreakdownConfirmationActivity;

public class BreakdownResponsePhoneCallNavigator {

    Activity mActivity;

    public BreakdownResponsePhoneCallNavigator(Activity activity) {
        mActivity = activity;
    }

    public void openConfirmationScreen() {
        mActivity.startActivity(new Intent(mActivity, BreakdownConfirmationActivity.class));
    }
}
