/*
 * Turns the safety screen's user actions into navigator calls and registers the screen with the
 * shared ScreenManager.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.safety;

import com.velvira.ANWBWegenwacht.modules.breakdown.ScreenManager;

public class SafetyCheckPresenter {

	private SafetyCheckNavigator mSafetyCheckNavigator;
	private ScreenManager mScreenManager;

	public SafetyCheckPresenter(SafetyCheckNavigator safetyCheckNavigator, ScreenManager screenManager) {
		mSafetyCheckNavigator = safetyCheckNavigator;
		mScreenManager = screenManager;
	}

	public void handleSafeButtonClicked() {
		mSafetyCheckNavigator.openNextScreen();
	}

	/**
	 * Both unsafe buttons end up here, so the highway case and the other case open the same
	 * emergency call screen.
	 */
	public void handleUnsafeButtonClick(String screenName) {
		mSafetyCheckNavigator.openEmergencyCallAssistance(screenName);
	}

	/**
	 * Runs on every resume, so the current screen is set again after the user returns from a
	 * screen opened here.
	 */
	public void onResume() {
		mScreenManager.setCurrentScreen(SafetyCheckActivity.class);
	}

	public void openCallAssistance(String screenName) {
		mSafetyCheckNavigator.openNormalCallAssistance(screenName);
	}
}
