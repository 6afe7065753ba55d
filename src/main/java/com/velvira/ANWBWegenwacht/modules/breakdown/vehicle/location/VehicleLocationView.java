/*
 * Display operations the vehicle-location presenter calls to show address, accuracy and status
 * text and to toggle its buttons and loading indicator.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location;

import com.velvira.ANWBWegenwacht.data.models.geocoder.AddressInfo;

public interface VehicleLocationView {

    void clearAccuracyText();

    void clearSearchButtonText();

    void hideAddressLoading();

    void hideMyLocationButton();

    void setSearchButtonText(AddressInfo addressInfo);

    void showAddressLoading();

    void showCheckGpsSettings();

    void showFromConnectedCarText();

    void showManualText();

    void showMyLocationButton();

    void showNoAddress();

    void showNoAddressOnSubmit();

    void showNoLocation();

    void showNoLocationOnSubmit();

    void showNoNetwork();

    void showUnknownAddress();

    /**
     * color is a color resource id chosen by the presenter, not an ARGB value.
     */
    void updateAccuracyTextAndColor(float accuracy, int color);

    void updateAddress(AddressInfo address);
}
