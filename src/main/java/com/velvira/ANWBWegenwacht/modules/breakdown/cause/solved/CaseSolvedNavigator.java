package com.velvira.ANWBWegenwacht.modules.breakdown.cause.solved;

import android.app.Activity;
import android.content.Intent;

import com.velvira.ANWBWegenwacht.modules.home.HomeActivity;

public class CaseSolvedNavigator {

    Activity mActivity;

    public CaseSolvedNavigator(Activity activity) {
        mActivity = activity;
    }

    /**
     * If HomeActivity is already in the task, the screens above it are finished; otherwise a new
     * one starts.
     */
    public void openHomeScreen() {
        Intent intent = new Intent(mActivity , HomeActivity.class);
        // When opening the home activity, clear all activities on top of it
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mActivity.startActivity(intent);
    }
}
