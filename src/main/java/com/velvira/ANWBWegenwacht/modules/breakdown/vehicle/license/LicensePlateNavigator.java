/*
 * Passes the license plate screen's request to move on to the shared ScreenManager, which chooses
 * and opens the next breakdown screen from the stored activity.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license;

import android.app.Activity;

import com.velvira.ANWBWegenwacht.modules.breakdown.ScreenManager;

public class LicensePlateNavigator {

	Activity mActivity;
	ScreenManager mScreenManager;

	public LicensePlateNavigator(Activity activity, ScreenManager screenManager) {
		mActivity = activity;
		mScreenManager = screenManager;
	}

	public void openNextBreakdownScreen() {
		mScreenManager.openNextBreakdownScreen(mActivity);
	}
}
