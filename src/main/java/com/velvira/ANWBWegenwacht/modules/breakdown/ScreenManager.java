/*
 * Drives the fixed, linear order of the breakdown report screens. The current screen is kept in
 * the Repository rather than in this object, so a fresh ScreenManager created by any activity sees
 * the same position. Moving forward looks up the current screen's successor in a map and starts
 * it. Screens must record themselves as current through setCurrentScreen when shown, or "next" is
 * computed from a stale entry.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown;

import android.app.Activity;
import android.content.Intent;
import android.util.ArrayMap;

import com.velvira.ANWBWegenwacht.data.Repository;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.BreakdownCauseActivity;
import com.velvira.ANWBWegenwacht.modules.breakdown.identification.IdentificationActivity;
import com.velvira.ANWBWegenwacht.modules.breakdown.safety.SafetyCheckActivity;
import com.velvira.ANWBWegenwacht.modules.breakdown.summary.SummaryActivity;
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license.LicensePlateActivity;
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location.VehicleLocationActivity;
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.locationdetail.LocationDetailActivity;
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.type.VehicleTypeActivity;

import java.util.Map;

public class ScreenManager {

    Repository repository;

    /**
     * Maps each screen to the one that follows it. SummaryActivity is the last screen and has no
     * entry, so asking for a next screen from the summary does nothing.
     */
    private Map<Class, Class> mBreakdownScreens = new ArrayMap<Class, Class>();

    /**
     * Start activity of the breakdown flow
     */
    private Class mStartActivityClass = SafetyCheckActivity.class;

    public ScreenManager(Repository repository) {
        this.repository = repository;

        mBreakdownScreens.put(SafetyCheckActivity.class, VehicleTypeActivity.class);
        mBreakdownScreens.put(VehicleTypeActivity.class, BreakdownCauseActivity.class);
        mBreakdownScreens.put(BreakdownCauseActivity.class, LicensePlateActivity.class);
        mBreakdownScreens.put(LicensePlateActivity.class, VehicleLocationActivity.class);
        mBreakdownScreens.put(VehicleLocationActivity.class, LocationDetailActivity.class);
        mBreakdownScreens.put(LocationDetailActivity.class, IdentificationActivity.class);
        mBreakdownScreens.put(IdentificationActivity.class, SummaryActivity.class);
    }

    /**
     * Records the target as current before starting it, so the repository already points at the
     * new screen even if its onResume has not run yet.
     */
    private void openBreakdownScreen(Class breakdownScreenClass, Activity activity) {
        repository.setCurrentScreen(breakdownScreenClass);
        activity.startActivity(new Intent(activity, breakdownScreenClass));
    }

    /**
     * For example, when the current screen is VehicleTypeActivity, this opens
     * BreakdownCauseActivity. If the stored class is null, is SummaryActivity, or is outside the
     * map, the method returns silently.
     */
    public void openNextBreakdownScreen(Activity activity) {
        Class currentScreenClass = repository.getCurrentScreen();
        if (mBreakdownScreens.containsKey(currentScreenClass)) {
            Class nextBreakdownMethodChoiceActivity = mBreakdownScreens.get(currentScreenClass);
            openBreakdownScreen(nextBreakdownMethodChoiceActivity, activity);
        }
    }

    public Class getCurrentScreen() {
        return repository.getCurrentScreen();
    }

    public void setCurrentScreen(Class mCurrentScreenClass) {
        repository.setCurrentScreen(mCurrentScreenClass);
    }

    /**
     * Always begins at SafetyCheckActivity, whatever screen was stored before.
     */
    public void startBreakdown(Activity activity) {
        openBreakdownScreen(mStartActivityClass, activity);
    }
}
