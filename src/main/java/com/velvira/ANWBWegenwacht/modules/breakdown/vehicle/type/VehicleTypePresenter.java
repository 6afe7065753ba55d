/*
 * Runs the vehicle-type screen. Each resume registers the screen as current, restores the
 * highlighted tile from the repository, then shapes the grid for where the breakdown is. For a
 * breakdown abroad only the car, motorbike, company car and other tiles are shown, together with a
 * notice. At home only the Easter tile is removed. Each pick is stored, handed to the navigator
 * and reported.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.type;

import com.velvira.ANWBWegenwacht.application.reporting.elrifen.ElriFenService;
import com.velvira.ANWBWegenwacht.data.Repository;
import com.velvira.ANWBWegenwacht.modules.breakdown.ScreenManager;

class VehicleTypePresenter {

    private static final String LOG_TAG = "VehicleTypePresenter";
    private VehicleTypeView mVehicleTypeView;
    private VehicleTypeNavigator mVehicleTypeNavigator;
    private ScreenManager mScreenManager;
    private Repository repository;

    public VehicleTypePresenter(VehicleTypeView vehicleTypeView, VehicleTypeNavigator vehicleTypeNavigator, ScreenManager screenManager, Repository repository) {
        this.mVehicleTypeView = vehicleTypeView;
        this.mVehicleTypeNavigator = vehicleTypeNavigator;
        this.mScreenManager = screenManager;
        this.repository = repository;
    }

    /**
     * Clearing first removes a highlight left from an earlier visit. The stored type is read only
     * when the repository says one was chosen.
     */
    private void setSelectedVehicleType() {
        mVehicleTypeView.clearSelection();
        if (repository.getHasSelectedVehicleType()) {
            mVehicleTypeView.setSelectedVehicle(repository.getVehicleType());
        }
    }

    /**
     * Rebuilds the grid from empty so no add call meets a tile that is still attached. The order
     * here is the tile order on screen: car, motorbike, company car, other.
     */
    private void showSupportedVehiclesInForeignCountries() {
        mVehicleTypeView.removeVehicleViews();
        mVehicleTypeView.addCarView();
        mVehicleTypeView.addMotorbikeView();
        mVehicleTypeView.addCompanycarView();
        mVehicleTypeView.addOtherView();
    }

    public void onResume() {
        // The selection is applied before the grid is reshaped; highlight state lives on the tile
        // views, so it survives their removal and re-adding.
        mScreenManager.setCurrentScreen(VehicleTypeActivity.class);
        setSelectedVehicleType();
        if (repository.isBreakdownAbroad()) {
            showSupportedVehiclesInForeignCountries();
            mVehicleTypeView.showForeignMessage();
        } else {
            mVehicleTypeView.removeEasterView();
        }
    }

    /**
     * The type is saved before navigation, so it is already stored when the next screen opens.
     * Reporting runs after nextStep has started navigation.
     */
    void vehicleTypeSelected(VehicleType vehicleType) {
        repository.setVehicleType(vehicleType);
        mVehicleTypeNavigator.nextStep(vehicleType);
        ElriFenService.reportBreakdownVehicleType(vehicleType);
    }

}
