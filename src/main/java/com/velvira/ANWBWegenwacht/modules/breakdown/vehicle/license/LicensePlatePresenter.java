/*
 * Drives the breakdown flow's license plate screen. On resume it prefills a plate, either the
 * stored breakdown plate or the plate of the only saved vehicle, shows the saved vehicle list and
 * starts RxJava requests that refresh vehicle details; these requests are gathered so onDestroy
 * can cancel them. The continue, skip, foreign-plate and list-tap paths each write the plate type
 * to the repository, then store or clear the plate, before asking the navigator for the next
 * breakdown screen. The continue and list-tap paths also copy a connected car's reported position
 * into the repository as the current location.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license;

import android.location.Location;

import com.velvira.ANWBWegenwacht.application.logging.Logger;
import com.velvira.ANWBWegenwacht.data.Repository;
import com.velvira.ANWBWegenwacht.data.helpers.Optional;
import com.velvira.ANWBWegenwacht.data.models.connected.ConnectedCarLocation;
import com.velvira.ANWBWegenwacht.data.models.vehicle.Vehicle;
import com.velvira.ANWBWegenwacht.generic.location.CarLocationType;
import com.velvira.ANWBWegenwacht.modules.breakdown.ScreenManager;
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license.list.LicenseClickListener;
import com.velvira.ANWBWegenwacht.modules.vehicle.licenseplate.GenericLicensePlateView;
import com.velvira.ANWBWegenwacht.modules.vehicle.licenseplate.GenericLicensePlateViewPresenter;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class LicensePlatePresenter extends GenericLicensePlateViewPresenter implements LicenseClickListener {

    private static final String LOG_TAG = "LicensePlatePresenter";
    /**
     * Provider name given to the android Location that is built from a connected car's
     * coordinates.
     */
    private static final String CONNECTED_CAR_PROVIDER = "CONNECTED_CAR_PROVIDER";

    private LicensePlateView mLicensePlateView;

    private LicensePlateNavigator mLicensePlateNavigator;

    private ScreenManager mScreenManager;

    private Repository repository;

    private GenericLicensePlateView mGenericLicensePlateView;
    private LicensePlateUtil mLicensePlateUtil;
    /**
     * Collects every vehicle-information subscription started in onResume so that onDestroy can
     * cancel them all with one call.
     */
    private CompositeDisposable updateVehicleDisposables = new CompositeDisposable();
    private Logger logger;

    /**
     * Mirrors the save checkbox and starts true, so on a first visit the box is shown checked and
     * continue adds the vehicle.
     */
    private boolean mStoreLicenseInMyVehicles = true;

    public LicensePlatePresenter(LicensePlateView aLicensePlateView, GenericLicensePlateView aGenericLicensePlateView, LicensePlateNavigator aLicensePlateNavigator, ScreenManager aScreenManager, LicensePlateUtil aLicensePlateUtil, Repository aRepository, Logger aLogger) {
        super(aLicensePlateUtil, aRepository);
        mLicensePlateView = aLicensePlateView;
        mGenericLicensePlateView = aGenericLicensePlateView;
        mLicensePlateNavigator = aLicensePlateNavigator;
        mScreenManager = aScreenManager;
        mLicensePlateUtil = aLicensePlateUtil;
        repository = aRepository;
        logger = aLogger;
    }


    /**
     * The plate is stored before navigating. The my-vehicles step runs only while the checkbox
     * field is true.
     */
    public void onContinueClicked(int aLicensePlateType, String aLicenseNumber) {
        storeBreakdownLicenseplate(aLicensePlateType, aLicenseNumber);
        if (mStoreLicenseInMyVehicles) {
            addToMyVehicles();
        }
        updateLocationWhenConnected(aLicenseNumber);
        openNextScreen();
    }

    public void onSkipClicked(int aLicensePlateType) {
        // The plate type is still recorded, but the plate is wiped from both the view and the
        // repository so later screens see no plate.
        repository.setLicensePlateType(aLicensePlateType);
        mLicensePlateView.clearLicensePlate();
        repository.clearLicensePlate();
        openNextScreen();
    }

    public void onForeignLicensePlateClicked(int aLicensePlateType) {
        // Same steps as skip: the type is kept and the plate is cleared everywhere.
        repository.setLicensePlateType(aLicensePlateType);
        mLicensePlateView.clearLicensePlate();
        repository.clearLicensePlate();
        openNextScreen();
    }

    @Override
    public void onLicenseClicked(String aLicenseNumber) {
        this.storeBreakdownLicenseplate(1, aLicenseNumber);
        this.updateLocationWhenConnected(aLicenseNumber);
        openNextScreen();
    }

    public void onResume() {
        mScreenManager.setCurrentScreen(LicensePlateActivity.class);
        // Example: the stored plate is empty and exactly one vehicle is saved, so that vehicle's
        // plate is shown.
        final String licenseToPrefill = getLicenseToPrefill();
        super.onResume(licenseToPrefill, mGenericLicensePlateView);
        // Brand and model are fetched only when the prefilled plate passes validation, so an empty
        // or partial plate skips the lookup.
        if (mLicensePlateUtil.isValid(licenseToPrefill)) {
            createVehicle(licenseToPrefill);
            showBrandModel(licenseToPrefill);
        }
        this.showVehicleListWhenNeeded();
        updateVehicleInformation();
        // The checkbox is set from the field on every resume so the view matches the value that
        // continue will use.
        if (mStoreLicenseInMyVehicles) {
            mLicensePlateView.checkSaveToMyVehicles();
        } else {
            mLicensePlateView.uncheckSaveToMyVehicles();
        }
    }

    @Override
    protected void presentContinueButton(boolean showCheckedButton) {
        // Continue and skip swap places: exactly one of them is visible at a time.
        if (showCheckedButton) {
            mLicensePlateView.showContinueButton();
            mLicensePlateView.hideSkipButton();
        } else {
            mLicensePlateView.showSkipButton();
            mLicensePlateView.hideContinueButton();
        }
    }

    @Override
    protected void showKeyboard() {
        // With two or more saved vehicles the user is expected to pick from the list, so the
        // keyboard opens automatically only for zero or one vehicle.
        if (repository.getVehicles().size() <= 1) {
            super.showKeyboard();
        }
    }

    private void updateVehicleInformation() {
        List<Vehicle> vehicles = repository.getVehiclesToUpdate();
        // Each vehicle gets its own request. A failed request is only logged, so it does not stop
        // the others.
        for (Vehicle vehicle : vehicles) {
            Disposable disposable = repository.getVehicleInformation(vehicle.getLicensePlate())
                    .subscribe(
                            data -> this.showVehicleInformation(data),
                            error -> logger.e(LOG_TAG, "Error getting vehicle information: " + error.getMessage())
                    );
            updateVehicleDisposables.add(disposable);
        }
    }

    private void showVehicleInformation(Optional<Vehicle> vehicleOptional) {
        // An empty Optional is ignored. A found vehicle is written back to the repository and
        // pushed into the view's list.
        Vehicle updatedVehicle = vehicleOptional.getValue();
        if (updatedVehicle != null) {
            repository.addVehicle(updatedVehicle);
            mLicensePlateView.updateVehicleInformation(updatedVehicle);
        }
    }

    private void showVehicleListWhenNeeded() {
        List<Vehicle> vehicles = repository.getVehicles();
        if (!vehicles.isEmpty()) {
            mLicensePlateView.showVehicleList(vehicles);
        }
    }

    private String getLicenseToPrefill() {
        String licenseToPrefill = repository.getLicensePlate();
        // With two saved vehicles and no stored plate the result stays empty, and the user chooses
        // from the list.
        if (StringUtils.isEmpty(licenseToPrefill) && repository.getHasVehicles()) {
            List<Vehicle> vehicles = repository.getVehicles();
            if (vehicles.size() == 1) {
                licenseToPrefill = vehicles.get(0).getLicensePlate();
            }
        }
        return licenseToPrefill;
    }

    private void openNextScreen() {
        mLicensePlateNavigator.openNextBreakdownScreen();
    }

    private void storeBreakdownLicenseplate(int aLicensePlateType, String aLicenseNumber) {
        repository.setLicensePlateType(aLicensePlateType);

        repository.setLicensePlate(aLicenseNumber);
    }

    private void updateLocationWhenConnected(String aLicensePlate) {
        // The lookup uses the plate with dashes removed, for example "AB-12-CD" becomes "AB12CD".
        Vehicle vehicle = repository.getVehicle(mLicensePlateUtil.removeSpecialChars(aLicensePlate), false);
        // The current location is replaced only when the vehicle is connected and has a reported
        // location; otherwise it is left untouched.
        if (vehicle != null && vehicle.isConnected()) {
            ConnectedCarLocation location = vehicle.getConnectedCarLocation();
            if (location != null) {
                Location updatedLocation = new Location(CONNECTED_CAR_PROVIDER);
                updatedLocation.setLatitude(location.getLattitude());
                updatedLocation.setLongitude(location.getLongitude());
                repository.setCurrentLocation(updatedLocation, CarLocationType.CONNECTEDCAR);
            }
        }
    }

    void onDestroy() {
        // Cancels pending information requests so their callbacks no longer reach the view after
        // the screen is gone.
        if (updateVehicleDisposables != null) {
            updateVehicleDisposables.dispose();
        }
    }

    /**
     * Called when the checkbox is toggled. The new value takes effect at the next continue click
     * or resume.
     */
    public void onSaveVehicleCheckboxChanged(boolean mStoreLicenseInMyVehicles) {
        this.mStoreLicenseInMyVehicles = mStoreLicenseInMyVehicles;

    }
}
