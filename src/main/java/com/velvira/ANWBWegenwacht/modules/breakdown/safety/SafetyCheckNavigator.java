/*
 * Starts the screens that can follow the safety check. These are the call assistance activity in
 * emergency or normal mode, or whichever next breakdown screen the shared ScreenManager chooses.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.safety;

import android.app.Activity;
import android.content.Intent;

import com.velvira.ANWBWegenwacht.modules.breakdown.ScreenManager;
import com.velvira.ANWBWegenwacht.modules.breakdown.callassistance.CallAssistanceActivity;

public class SafetyCheckNavigator {

	Activity mActivity;
	ScreenManager mScreenManager;

	public SafetyCheckNavigator(Activity activity, ScreenManager screenManager) {
		mActivity = activity;
		mScreenManager = screenManager;
	}

	void openEmergencyCallAssistance(String screenName) {
		Intent intent = new Intent(mActivity, CallAssistanceActivity.class);
		// The two call methods differ only in the "typeCall" extra. "source screen" carries the
		// caller's screen name to the call assistance activity.
		intent.putExtra("typeCall", "emergency");
		intent.putExtra("source screen", screenName);
		mActivity.startActivity(intent);
	}

	void openNormalCallAssistance(String screenName) {
		Intent intent = new Intent(mActivity, CallAssistanceActivity.class);
		intent.putExtra("typeCall", "normal");
		intent.putExtra("source screen", screenName);
		mActivity.startActivity(intent);
	}

	void openNextScreen() {
		// ScreenManager receives the activity, so it can start the next screen from it.
		mScreenManager.openNextBreakdownScreen(mActivity);
	}
}
