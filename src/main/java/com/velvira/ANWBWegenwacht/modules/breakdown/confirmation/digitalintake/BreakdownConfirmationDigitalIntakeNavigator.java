/*
 * Returns from the digital intake confirmation to the home activity. It sets
 * FLAG_ACTIVITY_CLEAR_TOP, so when home is already in the back stack, the screens above it are
 * finished.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.confirmation.digitalintake;

import android.app.Activity;
import android.content.Intent;

import com.velvira.ANWBWegenwacht.modules.home.HomeActivity;

public class BreakdownConfirmationDigitalIntakeNavigator {

    Activity mActivity;

    public BreakdownConfirmationDigitalIntakeNavigator(Activity activity) {
        mActivity = activity;
    }

    public void openHomeScreen() {
        Intent intent = new Intent(mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mActivity.startActivity(intent);
    }
}
