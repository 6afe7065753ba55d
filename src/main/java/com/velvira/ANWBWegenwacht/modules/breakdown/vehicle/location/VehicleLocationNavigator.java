/*
 * Turns navigation requests from the location screen into activity starts. openManualSearch
 * launches LocationSearchActivity with a shared-element transition from the given view.
 * openNextBreakdownScreen passes the activity to the ScreenManager, which moves on in the flow.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.velvira.ANWBWegenwacht.modules.breakdown.ScreenManager;
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location.manual.LocationSearchActivity;

public class VehicleLocationNavigator {
    /**
     * The shared view is matched by this name. The search screen must use the same name for the
     * animation to connect the two screens.
     */
    private static final String SHARED_TRANSITION_NAME = "search";
    private static final String LOG_TAG = "VechicleLocationNavigator";

    Activity mActivity;
    ScreenManager mScreenManager;

    public VehicleLocationNavigator(Activity activity, ScreenManager screenManager) {
        mActivity = activity;
        mScreenManager = screenManager;
    }

    /**
     * User clicked on the manual search button, show search screen
     *
     * @param view - The view to use for the animation
     */
    public void openManualSearch(View view) {
        Intent intent = new Intent(mActivity, LocationSearchActivity.class);
        ActivityOptionsCompat
                activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, view, SHARED_TRANSITION_NAME);
        mActivity.startActivity(intent, activityOptionsCompat.toBundle());
    }

    public void openNextBreakdownScreen() {
        mScreenManager.openNextBreakdownScreen(mActivity);
    }
}
