/*
 * Runs the manual address search. Each text change cancels the previous query and starts a
 * repository search for up to MAX_RESULTS addresses. A loading state shows while the search runs,
 * and the resulting list goes to the view. Picking a result stores it as a SEARCHED location with
 * accuracy 0 and closes the screen. On resume, if the repository reports the report has timed out,
 * the user is sent home and the breakdown data is cleared.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location.manual;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.velvira.ANWBWegenwacht.application.logging.Logger;
import com.velvira.ANWBWegenwacht.data.Repository;
import com.velvira.ANWBWegenwacht.data.models.geocoder.AddressInfo;
import com.velvira.ANWBWegenwacht.generic.location.CarLocationType;

import java.util.List;

import io.reactivex.disposables.Disposable;

class LocationSearchPresenter implements SearchBox.onClearSearchClickListener,
        LocationSearchResultsAdapter.SearchResultItemListener {

    private static final String LOG_TAG = "LocationSearchPresenter";
    private static final int MAX_RESULTS = 10;
    private static final long SEARCH_CALL_DELAY_SECONDS = 1;

    private Repository repository;
    private LocationSearchView mLocationSearchView;
    private LocationSearchNavigator navigator;
    private Disposable addressDisposable;
    private Logger logger;

    LocationSearchPresenter(
            Repository repository,
            LocationSearchView locationSearchView, LocationSearchNavigator navigator, Logger logger) {
        this.repository = repository;
        mLocationSearchView = locationSearchView;
        this.navigator = navigator;
        this.logger = logger;
    }

    /**
     * Builds a Location from the result's coordinate alone. Accuracy 0 and the SEARCHED type make
     * the location screen show manual text and this address on its search button.
     */
    @Override
    public void onItemClicked(AddressInfo addressInfo) {
        LatLng coordinate = addressInfo.getCoordinate();
        Location location = new Location("Google");
        location.setLatitude(coordinate.latitude);
        location.setLongitude(coordinate.longitude);

        repository.setAddress(addressInfo);
        repository.setCurrentLocation(location, CarLocationType.SEARCHED);
        repository.setAccuracy(0);

        mLocationSearchView.closeView();
    }

    /**
     * Records the background time and cancels any pending search so no results reach the view
     * while paused.
     */
    public void onPause() {
        repository.storeBackgroundTime();

        if (addressDisposable != null) {
            addressDisposable.dispose();
        }
    }

    public void onResume() {
        if (repository.getShouldResetBreakdownReportAfterTimeOut()) {
            navigator.openHomeScreen();
            repository.clearBreakdownStorage();
        }
        mLocationSearchView.setOnClearClickListener(this);
    }

    void onSearchTextChanged(String searchText) {
        // Cancel the search for the previous text so its results can't overwrite newer ones.
        if (addressDisposable != null) {
            addressDisposable.dispose();
        }

        if (!searchText.isEmpty()) {
            // At subscription the loading state is shown and old results are cleared. doFinally
            // hides the loading state on success, error or disposal.
            addressDisposable = repository.getAddress(searchText, MAX_RESULTS, SEARCH_CALL_DELAY_SECONDS).doOnSubscribe(disposable -> {
                mLocationSearchView.showAddressLoading();
                mLocationSearchView.clearSearchResults();
            }).doFinally(() -> mLocationSearchView.hideAddressLoading()).subscribe(this::onAddressesFound, this::onAddressSearchError);
        } else {
            // Empty text starts no search and leaves the list empty.
            mLocationSearchView.clearSearchResults();
            mLocationSearchView.hideAddressLoading();
        }
    }

    /**
     * Errors are only logged; the list stays cleared and doFinally hides the loading state.
     */
    private void onAddressSearchError(Throwable e) {
        logger.e(LOG_TAG, "Error finding addresses", e);
    }

    private void onAddressesFound(List<AddressInfo> addresses) {
        mLocationSearchView.showSearchResults(addresses);
    }

    /**
     * Clears the result list when the search box's clear control is used.
     */
    @Override
    public boolean onClearSearch() {
        mLocationSearchView.clearSearchResults();
        return false;
    }
}
