/*
 * Turns navigation decisions from the cause presenter into activity starts. Most methods start a
 * specific activity directly. Moving to the next screen of the main flow is delegated to
 * ScreenManager, which reads the current screen from the repository. Questionnaires and sub-lists
 * are opened without updating that stored screen.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause;

import android.app.Activity;
import android.content.Intent;

import com.velvira.ANWBWegenwacht.modules.breakdown.ScreenManager;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.flattire.FlatTireActivity;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.other.OtherProblemActivity;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.startproblem.StartProblemActivity;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.wrongfuel.WrongFuelActivity;

public class BreakdownCauseNavigator {

    Activity mActivity;

    ScreenManager mScreenManager;

    public BreakdownCauseNavigator(Activity activity, ScreenManager screenManager) {
        this.mActivity = activity;
        this.mScreenManager = screenManager;
    }

    /**
     * Open the next screen in the breakdown flow
     */
    void openNextBreakdownScreen() {
        // The target depends on the repository's current screen, which BreakdownCauseActivity sets
        // in onResume.
        mScreenManager.openNextBreakdownScreen(mActivity);
    }

    /**
     * Started directly, so the repository's current screen stays BreakdownCauseActivity.
     */
    void openFlatTireQuestionaire() {
        Intent intent = new Intent(mActivity, FlatTireActivity.class);
        mActivity.startActivity(intent);
    }

    void openWrongFuelQuestionaire() {
        Intent intent = new Intent(mActivity, WrongFuelActivity.class);
        mActivity.startActivity(intent);
    }

    void openStartProblemQuestionaire() {
        Intent intent = new Intent(mActivity, StartProblemActivity.class);
        mActivity.startActivity(intent);
    }

    void openOtherProblemActivity() {
        Intent intent = new Intent(mActivity, OtherProblemActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * Starts another instance of this screen that shows a sub-list. Its onResume sets the current
     * screen to BreakdownCauseActivity again.
     */
    void openBreakdownCauseActivity(BreakdownCauseActivityUIState breakdownCauseActivityUIState) {
        Intent intent = new Intent(mActivity, BreakdownCauseActivity.class);
        intent.putExtra(BreakdownCauseActivity.UI_STATE, breakdownCauseActivityUIState);
        mActivity.startActivity(intent);
    }

}
