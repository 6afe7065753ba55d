/*
 * Lets the location-detail screen move on. It passes the Activity it was built with to
 * ScreenManager.openNextBreakdownScreen.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.locationdetail;

import android.app.Activity;

import com.velvira.ANWBWegenwacht.modules.breakdown.ScreenManager;

public class LocationDetailNavigator {

    ScreenManager mScreenManager;
    Activity mActivity;

    public LocationDetailNavigator(Activity activity, ScreenManager screenManager){
        this.mActivity = activity;
        this.mScreenManager = screenManager;
    }

    void openNextBreakdownScreen(){
        mScreenManager.openNextBreakdownScreen(mActivity);
    }
}
