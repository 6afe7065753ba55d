/*
 * Chooses where to go once a vehicle type is picked. Car, motorbike and company car continue to
 * the next breakdown screen through ScreenManager. The Easter type opens a fixed web page in the
 * browser, and every other type starts the call-assistance screen.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.type;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.velvira.ANWBWegenwacht.modules.breakdown.ScreenManager;
import com.velvira.ANWBWegenwacht.modules.breakdown.callassistance.CallAssistanceActivity;

import browser.BrowserUtils;

public class VehicleTypeNavigator {
    private ScreenManager screenManager;
    private ComponentActivity activity;
    private String screenName;

    VehicleTypeNavigator(ComponentActivity activity, ScreenManager screenManager, String screenName) {
        this.activity = activity;
        this.screenManager = screenManager;
        this.screenName = screenName;
    }

    /**
     * typeCall is set to "normal" and the constructor's screen name goes under the key "source
     * screen", which contains a space, so a reader must use that exact string.
     */
    private void openCallScreenCompleteData() {
        Intent callAssistance = new Intent(activity, CallAssistanceActivity.class);
        callAssistance.putExtra("typeCall", "normal");
        callAssistance.putExtra("source screen", screenName);
        activity.startActivity(callAssistance);
    }

    public void nextStep(VehicleType vehicleType) {
        switch (vehicleType) {
            case CAR:
            case MOTORBIKE:
            case COMPANY_CAR:
                openNextBreakdownPage();
                break;
            case EASTER:
                openEasterPage();
                break;
            case BIKE:
            case MOPED:
            case SCOOTER:
            case OTHER:
            // default sits with the call-screen cases, so any VehicleType without a case of its
            // own opens the call screen.
            default:
                openCallScreenCompleteData();
                break;
        }
    }

    private void openEasterPage() {
        BrowserUtils.openInBrowser(activity, "https://nl.wikipedia.org/wiki/Pasen");
    }

    private void openNextBreakdownPage() {
        screenManager.openNextBreakdownScreen(activity);
    }
}
