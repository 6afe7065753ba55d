/*
 * Opens the screens that can follow the flat-tire questionnaire, each time through an explicit
 * Intent started from the activity given at construction.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.flattire;

import android.app.Activity;
import android.content.Intent;

import com.velvira.ANWBWegenwacht.modules.breakdown.callassistance.CallAssistanceActivity;
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license.LicensePlateActivity;

public class FlatTireNavigator {
    Activity mActivity;

    public FlatTireNavigator(Activity activity) {
        mActivity = activity;

    }

    /**
     * Passes "typeCall" = "normal" and the caller's screen name under "source screen"; the
     * receiving activity has to read exactly these keys, including the space.
     */
    public void openCallAssistance(String sourceScreen) {
        Intent intent = new Intent(mActivity, CallAssistanceActivity.class);
        intent.putExtra("typeCall", "normal");
        intent.putExtra("source screen", sourceScreen);
        mActivity.startActivity(intent);
    }

    /**
     * Reached both on continue and on skip, and sends no extras.
     */
    public void startLicensePlateScreen() {
        Intent intent = new Intent(mActivity, LicensePlateActivity.class);
        mActivity.startActivity(intent);
    }
}
