/*
 * Decides what happens when a breakdown symptom is picked, using the vehicle type, abroad flag and
 * build flags from the Repository. Category entries reopen the cause screen with a narrower list.
 * Some symptoms open a questionnaire. The rest are stored in the repository before ScreenManager
 * moves to the next screen. It also chooses the initial list for the view and records this screen
 * as current on resume.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause;

import com.velvira.ANWBWegenwacht.BuildConfig;
import com.velvira.ANWBWegenwacht.data.Repository;
import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownSymptom;
import com.velvira.ANWBWegenwacht.modules.breakdown.ScreenManager;
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.type.VehicleType;

public class BreakdownCausePresenter {

    private Repository repository;

    private BreakdownCauseView mBreakdownCauseView;

    private BreakdownCauseNavigator mBreakdownCauseNavigator;

    private ScreenManager mScreenManager;

    public BreakdownCausePresenter(
            Repository repository,
            BreakdownCauseView breakdownCauseView,
            BreakdownCauseNavigator breakdownCauseNavigator,
            ScreenManager screenManager
    ) {
        this.repository = repository;

        this.mBreakdownCauseView = breakdownCauseView;

        this.mBreakdownCauseNavigator = breakdownCauseNavigator;

        this.mScreenManager = screenManager;
    }

    /**
     * Stores the symptom before navigating, so the screen that opens next can read it from the
     * repository.
     */
    private void openNextBreakdownScreen(BreakdownSymptom breakdownSymptom) {
        repository.setBreakdownSymptom(breakdownSymptom);
        mBreakdownCauseNavigator.openNextBreakdownScreen();
    }

    /**
     * Each questionnaire branch stores no symptom; only the fallback to the next screen does.
     */
    private void onFlatTireChosen(BreakdownSymptom breakdownSymptom) {
        if (shouldOpenFlatTireQuestionaire()) {
            mBreakdownCauseNavigator.openFlatTireQuestionaire();
        } else {
            openNextBreakdownScreen(breakdownSymptom);
        }
    }

    private void onWrongFuelChosen(BreakdownSymptom breakdownSymptom) {
        if (shouldOpenWrongFuelQuestionaire()) {
            mBreakdownCauseNavigator.openWrongFuelQuestionaire();
        } else {
            openNextBreakdownScreen(breakdownSymptom);
        }
    }

    private void onWontStartChosen(BreakdownSymptom breakdownSymptom) {
        if (shouldOpenStartProblemQuestionaire()) {
            mBreakdownCauseNavigator.openStartProblemQuestionaire();
        } else {
            openNextBreakdownScreen(breakdownSymptom);
        }
    }

    /**
     * Stores the symptom but leaves the main flow for OtherProblemActivity.
     */
    private void onOtherCategoryChosen(BreakdownSymptom breakdownSymptom) {
        repository.setBreakdownSymptom(breakdownSymptom);
        mBreakdownCauseNavigator.openOtherProblemActivity();
    }

    private void onKeyCategoryChosen() {
        mBreakdownCauseNavigator.openBreakdownCauseActivity(BreakdownCauseActivityUIState.KEY_PROBLEMS);
    }

    /**
     * Handle the breakdown symptom chosen by user input
     */
    public void onSymptomSelection(BreakdownSymptom breakdownSymptom) {
        if (breakdownSymptom == BreakdownSymptom.WONT_START) {
            onWontStartChosen(breakdownSymptom);
        } else if (breakdownSymptom == BreakdownSymptom.FLAT_TIRE) {
            onFlatTireChosen(breakdownSymptom);
        } else if (breakdownSymptom == BreakdownSymptom.FUEL_CATEGORY) {
            mBreakdownCauseNavigator.openBreakdownCauseActivity(BreakdownCauseActivityUIState.FUEL_PROBLEMS);
        } else if (breakdownSymptom == BreakdownSymptom.WRONG_FUEL) {
            onWrongFuelChosen(breakdownSymptom);
        } else if (breakdownSymptom == BreakdownSymptom.KEYS_CATEGORY) {
            onKeyCategoryChosen();
        } else if (breakdownSymptom == BreakdownSymptom.OTHER) {
            onOtherCategoryChosen(breakdownSymptom);
        } else {
            openNextBreakdownScreen(breakdownSymptom);
        }
    }

    /**
     * Returns true if the flat tire questionaire should be opened. Otherwise false.
     *
     * @return boolean
     */
    private boolean shouldOpenFlatTireQuestionaire() {
        // Uses the same condition as the start-problem questionnaire: a car that is not abroad.
        return shouldOpenStartProblemQuestionaire();
    }

    /**
     * Returns true if the wrong fuel questionaire should be opened. Otherwise false.
     *
     * @return boolean
     */
    private boolean shouldOpenWrongFuelQuestionaire() {
        // Needs the build flag and a car; unlike the other two questionnaires, being abroad does
        // not matter here.
        return (BuildConfig.WRONG_FUEL_ENABLED && repository.getVehicleType() == VehicleType.CAR);
    }

    /**
     * Returns true if the start problems questionaire should be opened. Otherwise false.
     *
     * @return boolean
     */
    private boolean shouldOpenStartProblemQuestionaire() {
        return (!repository.isBreakdownAbroad() && repository.getVehicleType() == VehicleType.CAR);
    }

    public void onResume() {
        // Keeps ScreenManager's position at this screen, including when returning from a
        // questionnaire or sub-list.
        mScreenManager.setCurrentScreen(BreakdownCauseActivity.class);
    }

    /**
     * An explicit state wins. Otherwise motorbikes get the motorcycle list and all other vehicle
     * types, null included, get the full list.
     */
    public void setUIState(BreakdownCauseActivityUIState uiState) {
        if (uiState != null) {
            mBreakdownCauseView.updateUIState(uiState);
        } else {
            if (VehicleType.MOTORBIKE.equals(repository.getVehicleType())) {
                mBreakdownCauseView.updateUIState(BreakdownCauseActivityUIState.MOTORCYCLE);
            } else {
                mBreakdownCauseView.updateUIState(BreakdownCauseActivityUIState.FULL);
            }
        }
    }
}
