/*
 * Drives the create-vehicle screen on top of the shared license plate presenter. The base class
 * validates input and calls presentContinueButton, which here shows or hides the save button.
 * Saving stores the vehicle and then closes the view, while back closes it without storing
 * anything.
 */
package com.velvira.ANWBWegenwacht.modules.vehicle.create;

import com.velvira.ANWBWegenwacht.data.Repository;
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license.LicensePlateUtil;
import com.velvira.ANWBWegenwacht.modules.vehicle.licenseplate.GenericLicensePlateView;
import com.velvira.ANWBWegenwacht.modules.vehicle.licenseplate.GenericLicensePlateViewPresenter;

public class CreateVehiclePresenter extends GenericLicensePlateViewPresenter {
    private CreateVehicleView mCreateVehicleView;

    /**
     * Instantiates a new Create vehicle presenter.
     *
     * @param createVehicleView the create vehicle view
     * @param licensePlateUtil  the license plate util
     * @param repository        the repository
     */
    CreateVehiclePresenter(CreateVehicleView createVehicleView, LicensePlateUtil licensePlateUtil, Repository repository) {
        super(licensePlateUtil, repository);
        mCreateVehicleView = createVehicleView;
    }

    /**
     * addToMyVehicles reads mCarToStore, so a createVehicle call must already have happened.
     * closeView runs only after the store attempt returns.
     */
    void onSaveButtonClicked() {
        addToMyVehicles();
        mCreateVehicleView.closeView();
    }

    @Override
    protected void presentContinueButton(boolean visible) {
        if (visible) {
            mCreateVehicleView.showSaveButton();
        } else {
            mCreateVehicleView.hideSaveButton();
        }
    }

    public void onBackButtonClicked() {
        mCreateVehicleView.closeView();
    }

    @Override
    public void onResume(String licensePlate, GenericLicensePlateView licensePlateView) {
        // Only delegates: it attaches the view and applies the initial plate in the base
        // presenter.
        super.onResume(licensePlate, licensePlateView);
    }
}
