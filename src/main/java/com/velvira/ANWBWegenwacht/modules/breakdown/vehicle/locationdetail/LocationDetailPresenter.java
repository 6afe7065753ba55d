/*
 * Drives the location-detail screen. On each resume it registers the screen as current and, if a
 * detail is stored, shows it with the cursor at the end. While the user types, the button label
 * follows whether the text is filled in. On submit the repository is updated and the navigator
 * moves on.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.locationdetail;

import com.velvira.ANWBWegenwacht.data.Repository;
import com.velvira.ANWBWegenwacht.modules.breakdown.ScreenManager;

import org.apache.commons.lang3.StringUtils;

public class LocationDetailPresenter {

    private LocationDetailView mLocationDetailView;
    private LocationDetailNavigator mLocationDetailNavigator;
    private Repository repository;
    private ScreenManager mScreenManager;

    LocationDetailPresenter(LocationDetailView mLocationDetailView, LocationDetailNavigator mLocationDetailNavigator, Repository repository, ScreenManager screenManager) {
        this.mLocationDetailView = mLocationDetailView;
        this.mLocationDetailNavigator = mLocationDetailNavigator;
        this.repository = repository;
        this.mScreenManager = screenManager;
    }

    /**
     * Blank text clears any stored detail, so an older entry is not
     * kept; the next screen opens either way.
     */
    private void handleLocationDetailInput(String text) {
        // Example: the text "   " counts as not filled in, so it takes the clear branch rather
        // than being stored as whitespace.
        if (isTextFilledIn(text)) {
            repository.setLocationDetail(text);
        }else{
            repository.clearLocationDetail();
        }
        mLocationDetailNavigator.openNextBreakdownScreen();
    }

    /**
     * When no detail is stored, nothing is shown and the cursor is not moved, so the field keeps
     * whatever the view started with.
     */
    private void setupStoredLocationDetail() {
        if (repository.isLocationDetailSet()) {
            mLocationDetailView.showStoredLocationDetail();
            mLocationDetailView.showCursorAtEnd();
        }
    }

    private void showButtonText(String text) {
        if (isTextFilledIn(text)) {
            mLocationDetailView.showContinueTextOnButton();
        } else {
            mLocationDetailView.showDefaultTextOnButton();
        }
    }

    public void onResume() {
        // This runs on every resume, not only on creation, so returning to this screen registers
        // it as current again.
        mScreenManager.setCurrentScreen(LocationDetailActivity.class);
        setupStoredLocationDetail();
    }

    /**
     * StringUtils.isNotBlank is false for null, empty and whitespace-only text, so all three get
     * the default button text and clear any stored detail.
     */
    private boolean isTextFilledIn(String text) {
        return StringUtils.isNotBlank(text);
    }

    void onLocationDetailsTextChanged(String text) {
        showButtonText(text);
    }

    void onSubmitButtonClicked(String text) {
        handleLocationDetailInput(text);
    }
}
