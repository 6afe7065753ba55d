/*
 * Moves from a confirmation screen back to the home activity. FLAG_ACTIVITY_CLEAR_TOP means that
 * if home is already in the back stack, the activities above it are finished rather than a new
 * home being stacked on top.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.confirmation;

import android.app.Activity;
import android.content.Intent;

import com.velvira.ANWBWegenwacht.modules.home.HomeActivity;

public class BreakdownConfirmationNavigator {

    Activity mActivity;

    public BreakdownConfirmationNavigator(Activity activity) {
        mActivity = activity;
    }

    public void openHomeScreen() {
        Intent intent = new Intent(mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mActivity.startActivity(intent);
    }
}
