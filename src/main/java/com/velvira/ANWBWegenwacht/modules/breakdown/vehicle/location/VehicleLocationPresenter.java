/*
 * Drives the vehicle-location screen. It listens to the map wrapper for user drags,
 * current-location fixes and accuracy changes, and to GPS start and stop events. It turns these
 * into reverse-geocoding requests and view updates. Each location change disposes the pending
 * address request in addressDisposable before it subscribes a new one, so a slower earlier reply
 * cannot overwrite a newer address. The repository holds the shared state: address, car location
 * type, accuracy and whether a current location exists. The location type decides which text and
 * buttons the view shows. setView must run before onResume; onResume starts the map and attaches
 * the listeners, and onPause cancels the lookup and stops the map.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location;

import android.location.GpsStatus;
import android.location.Location;
import android.view.View;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.data.Repository;
import com.velvira.ANWBWegenwacht.data.helpers.Optional;
import com.velvira.ANWBWegenwacht.data.models.geocoder.AddressInfo;
import com.velvira.ANWBWegenwacht.generic.location.CarLocationType;
import com.velvira.ANWBWegenwacht.generic.location.CountryChecker;
import com.velvira.ANWBWegenwacht.generic.location.GPSProviderCheck;
import app.network.InternetChecker;
import com.velvira.ANWBWegenwacht.modules.breakdown.ScreenManager;
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location.map.AnwbGoogleMap;
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location.map.listener.OnAccuracyChangedListener;
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location.map.listener.OnCurrentLocationChangedListener;
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location.map.listener.OnLocationChangedByUserListener;

import java.net.UnknownHostException;

import io.reactivex.disposables.Disposable;

public class VehicleLocationPresenter implements OnLocationChangedByUserListener,
        OnCurrentLocationChangedListener, OnAccuracyChangedListener, GpsStatus.Listener {

    private AnwbGoogleMap mAnwbGoogleMap;
    private InternetChecker mNetworkConnectivityCheck;
    private GPSProviderCheck mGPSProviderCheck;
    private VehicleLocationView mVehicleLocationView;
    private VehicleLocationNavigator mCarLocationNavigator;
    private ScreenManager mScreenManager;
    private CountryChecker mCountryChecker;
    private Repository repository;
    /**
     * Pending reverse-geocoding subscription; it is replaced on every location change and disposed
     * first, so only the latest lookup can update the view.
     */
    private Disposable addressDisposable;


    /**
     * True after a lookup found no address or after the location was reset.
     * onSaveLocationButtonClicked uses it to choose between the no-address and no-location
     * messages; it starts false.
     */
    private boolean mNoAddress;
    /**
     * Keeps repeated onResume calls from registering this presenter with the GPS status check more
     * than once; nothing sets it back to false.
     */
    private boolean mGpsStatusListenerRegistered = false;

    public VehicleLocationPresenter(
            Repository repository,
            VehicleLocationNavigator navigator,
            AnwbGoogleMap anwbGoogleMap,
            InternetChecker networkConnectivityCheck,
            GPSProviderCheck gpsProviderCheck,
            ScreenManager screenManager,
            CountryChecker countryChecker) {
        this.repository = repository;
        mCarLocationNavigator = navigator;
        mAnwbGoogleMap = anwbGoogleMap;
        mNetworkConnectivityCheck = networkConnectivityCheck;
        mGPSProviderCheck = gpsProviderCheck;
        mScreenManager = screenManager;
        mCountryChecker = countryChecker;
    }

    /**
     * Every update path uses mVehicleLocationView without a null check, so this must be called
     * before onResume or any map callback.
     */
    public void setView(VehicleLocationActivity view) {
        mVehicleLocationView = view;
    }

    /**
     * Marks that no address is known and resets the stored address and abroad flag, so a later
     * save reports the missing address instead of using stale data.
     */
    private void clearAddress() {
        mNoAddress = true;
        repository.clearAddress();
        repository.setBreakdownAbroad(false);
    }

    /**
     * Only an UnknownHostException shows the no-network message and drops the stored address. Any
     * other failure keeps the previous address. The loading indicator is hidden in every case.
     */
    private void findAddressError(Throwable throwable) {
        if (throwable instanceof UnknownHostException) {
            mVehicleLocationView.showNoNetwork();
            repository.clearAddress();
        }

        mVehicleLocationView.hideAddressLoading();
    }

    /**
     * A null value unwrapped from the Optional means the geocoder found no address, so the view
     * shows unknown and the state is cleared. Otherwise the address is shown and stored, and the
     * abroad flag is read from the country checker at that moment.
     */
    private void findAddressSuccess(AddressInfo geocodedAddressInfo) {
        if (geocodedAddressInfo == null) {
            mVehicleLocationView.showUnknownAddress();
            clearAddress();
        } else {
            mNoAddress = false;
            mVehicleLocationView.updateAddress(geocodedAddressInfo);
            repository.setAddress(geocodedAddressInfo);
            repository.setBreakdownAbroad(mCountryChecker.isAbroad());
        }

        mVehicleLocationView.hideAddressLoading();
    }

    /**
     * Accuracy is shown only for positions that are not MANUAL, SEARCHED or CONNECTEDCAR, which
     * keep their own text. A negative value clears the text. Example: 35 m is shown dark blue and
     * 150 m red; exactly 100 m stays blue because the test is strictly greater.
     */
    private void updateAccuracyTextAndColor(float accuracy) {
        if (repository.getCarLocationType() != CarLocationType.MANUAL
                && repository.getCarLocationType() != CarLocationType.SEARCHED
                && repository.getCarLocationType() != CarLocationType.CONNECTEDCAR) {
            if (accuracy < 0) {
                mVehicleLocationView.clearAccuracyText();
            } else {
                int color = R.color.blue_dark;
                // An accuracy worse than 100m is shown in red.
                if (accuracy > 100) {
                    color = R.color.red;
                }

                mVehicleLocationView.updateAccuracyTextAndColor(accuracy, color);
            }
        }
    }

    /**
     * The search button shows the stored address only when the position came from a search; any
     * other type resets its label.
     */
    private void updateLocationSearchButton() {
        if (repository.getCarLocationType() == CarLocationType.SEARCHED) {
            mVehicleLocationView.setSearchButtonText(repository.getAddress());
        } else {
            mVehicleLocationView.clearSearchButtonText();
        }
    }

    /**
     * Picks one status text in priority order: location type first, then missing internet, then
     * the accuracy of a known current location. If none applies, the state is cleared and the user
     * is asked to check the GPS settings.
     */
    private void updateLocationViewAccuracyText() {
        CarLocationType currentLocationType = repository.getCarLocationType();

        if (currentLocationType == CarLocationType.MANUAL
                || currentLocationType == CarLocationType.SEARCHED) {
            mVehicleLocationView.showManualText();
        } else if (currentLocationType == CarLocationType.CONNECTEDCAR) {
            mVehicleLocationView.showFromConnectedCarText();
        } else if (!mNetworkConnectivityCheck.hasInternet()) {
            mVehicleLocationView.showNoAddress();
        } else if (repository.getHasCurrentLocation()) {
            updateAccuracyTextAndColor(repository.getAccuracy());
        } else {
            clearAddress();
            repository.clearCurrentLocation();

            mVehicleLocationView.showNoLocation();
            mVehicleLocationView.showCheckGpsSettings();
        }
    }

    /**
     * The my-location button is offered only when the position was set by hand or by search, so
     * the user can return to the GPS position.
     */
    private void updateMyLocationButton() {
        if (repository.getCarLocationType() == CarLocationType.MANUAL
                || repository.getCarLocationType() == CarLocationType.SEARCHED) {
            mVehicleLocationView.showMyLocationButton();
        } else {
            mVehicleLocationView.hideMyLocationButton();
        }
    }

    /**
     * Without internet, accuracy updates are ignored, so the no-address text set by
     * updateLocationViewAccuracyText stays visible.
     */
    @Override
    public void onAccuracyChanged(float accuracy) {
        if (mNetworkConnectivityCheck.hasInternet()) {
            updateAccuracyTextAndColor(accuracy);
        }
    }

    /**
     * Without internet, no lookup is started and the screen is left unchanged. Otherwise the
     * loading indicator and accuracy are updated first, then any lookup in flight is cancelled
     * before the new one starts.
     */
    @Override
    public void onCurrentLocationChanged(final Location location) {
        if (mNetworkConnectivityCheck.hasInternet()) {
            mVehicleLocationView.showAddressLoading();
            updateAccuracyTextAndColor(location.getAccuracy());

            if (addressDisposable != null) {
                addressDisposable.dispose();
            }

            // getValue() unwraps the Optional; a null inside it reaches findAddressSuccess and is
            // shown as an unknown address.
            addressDisposable = repository.getAddress(location).subscribe(
                    geocodedAddressInfo -> findAddressSuccess(geocodedAddressInfo.getValue()),

                    this::findAddressError);
        }

    }

    /**
     * A user drag always starts a lookup, even without internet, and a failure then goes through
     * findAddressError. The view switches to manual text and shows the my-location button.
     */
    @Override
    public void onLocationChangedByUser(final Location location) {
        mVehicleLocationView.showAddressLoading();
        mVehicleLocationView.showMyLocationButton();
        mVehicleLocationView.showManualText();
        updateLocationSearchButton();

        if (addressDisposable != null) {
            addressDisposable.dispose();
        }

        addressDisposable = repository.getAddress(location).subscribe(
                geocodedAddressInfo -> findAddressSuccess(geocodedAddressInfo.getValue()),

                this::findAddressError);
    }

    /**
     * With GPS on, the map zooms back to the device position and that position is fed through
     * onCurrentLocationChanged as a fresh fix. With GPS off, the same reset as in
     * updateLocationViewAccuracyText is applied.
     */
    public void onMyLocationButtonClick() {
        if (mGPSProviderCheck.isGpsEnabled()) {
            mAnwbGoogleMap.zoomToCurrentLocation();
            onCurrentLocationChanged(mAnwbGoogleMap.getCurrentLocation());
            mVehicleLocationView.hideMyLocationButton();
        } else {
            clearAddress();
            repository.clearCurrentLocation();

            mVehicleLocationView.showNoLocation();
            mVehicleLocationView.showCheckGpsSettings();
        }
        // Runs in both branches so the search-button label matches the location type after the
        // switch.
        updateLocationSearchButton();
    }

    /**
     * Called when VehicleLocationActivity is paused. Both the Address fetch and
     * the GoogleMap are stopped.
     */
    public void onPause() {
        if (addressDisposable != null) {
            addressDisposable.dispose();
        }
        mAnwbGoogleMap.stop();
    }

    /**
     * Refreshes the view from repository state after the listeners are attached, so changes made
     * on other screens, such as a picked search result, show up on return.
     */
    public void onResume() {
        mScreenManager.setCurrentScreen(VehicleLocationActivity.class);

        mAnwbGoogleMap.start();
        mAnwbGoogleMap.setOnLocationChangedByUserListener(this);
        mAnwbGoogleMap.setOnCurrentLocationChangedListener(this);
        mAnwbGoogleMap.setOnAccuracyChangedListener(this);

        if (!mGpsStatusListenerRegistered) {
            mGpsStatusListenerRegistered = true;
            mGPSProviderCheck.registerGpsStatusListener(this);
        }

        updateLocationViewAccuracyText();
        updateMyLocationButton();
        updateLocationSearchButton();
    }

    /**
     * Called when the save location button is clicked.
     */
    public void onSaveLocationButtonClicked() {
        // A known current location is enough to continue; a resolved address is not required here.
        if (repository.getHasCurrentLocation()) {
            mCarLocationNavigator.openNextBreakdownScreen();
        } else if (mNoAddress) {
            // User has updated location in map, but the address could not
            // be retrieved.
            mVehicleLocationView.showNoAddressOnSubmit();
        } else {
            // Location not found yet, display appropriate message.
            mVehicleLocationView.showNoLocationOnSubmit();
        }
    }

    /**
     * Only GPS start and stop change which status text applies; other status events are ignored.
     */
    @Override
    public void onGpsStatusChanged(int event) {
        if (event == GpsStatus.GPS_EVENT_STARTED || event == GpsStatus.GPS_EVENT_STOPPED) {
            updateLocationViewAccuracyText();
        }
    }

    /**
     * The tapped view is handed to the navigator for the screen transition.
     */
    void onManualSearchClicked(View transitionView) {
        mCarLocationNavigator.openManualSearch(transitionView);
    }
}
