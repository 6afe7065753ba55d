/*
 * Shows a map screen where the user confirms the vehicle's location, and acts as the view for
 * VehicleLocationPresenter. onCreate binds the views, then builds the presenter from the
 * repository, a navigator, a map wrapper, and network, GPS and country checkers. It then registers
 * itself as the presenter's view. The lifecycle calls onPause and onResume are forwarded to the
 * presenter. The presenter drives the address text, loading spinner and accuracy line through the
 * show, update and clear methods here, and button clicks are passed back to it.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.application.WWApplication;
import com.velvira.ANWBWegenwacht.data.Repository;
import com.velvira.ANWBWegenwacht.data.models.geocoder.AddressInfo;
import com.velvira.ANWBWegenwacht.generic.calling.ALCCall;
import com.velvira.ANWBWegenwacht.generic.location.CountryChecker;
import com.velvira.ANWBWegenwacht.generic.location.GPSProviderCheck;
import android.net.ConnectivityManager;
import app.network.InternetChecker;
import com.velvira.ANWBWegenwacht.modules.breakdown.AddressFormatter;
import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownReportActivity;
import com.velvira.ANWBWegenwacht.modules.breakdown.ScreenManager;
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location.map.AnwbGoogleMap;
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location.map.listener.OnMapReadyListener;
import com.velvira.ANWBWegenwacht.portedfromshared.ErrorDialog;

import com.google.android.gms.location.LocationServices;

public class VehicleLocationActivity extends BreakdownReportActivity implements VehicleLocationView, OnMapReadyListener {

    @BindView(R.id.my_location_button)
    FloatingActionButton mMyLocationButton;
    @BindView(R.id.address)
    TextView mAddressView;
    @BindView(R.id.address_loading_progress)
    ProgressBar mAddressLoadingProgressBar;
    @BindView(R.id.car_location_accuracy)
    TextView mCarLocationAccuracy;
    @BindView(R.id.location_manual_search)
    CardView mManualSearchView;
    @BindView(R.id.location_manual_search_textview)
    TextView mManualSearchTextView;

    /**
     * Created in onCreate. The lifecycle and click methods below assume it is already set.
     */
    VehicleLocationPresenter mVehicleLocationPresenter;

    /**
     * Used by both submit error dialogs to open the call screen.
     */
    ALCCall mALCCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_location);
        // Must follow setContentView, because binding looks up views in the inflated layout. The
        // @BindView fields stay null until this call.
        ButterKnife.bind(this);

        // This one repository instance goes to the screen manager, the map wrapper, the presenter
        // and the country checker, so all of them work on the same data source.
        Repository repository = WWApplication.applicationManager.getRepository();
        mALCCall = WWApplication.applicationManager.getAlcCall();

        // Cast to the framework MapFragment and fetched through getFragmentManager, so the layout
        // must host that fragment type under car_location_map. Any other type throws
        // ClassCastException.
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.car_location_map);

        // A single ScreenManager is shared by the navigator and the presenter.
        ScreenManager screenManager = new ScreenManager(repository);

        VehicleLocationNavigator vehicleLocationNavigator = new VehicleLocationNavigator(this, screenManager);
        // The map wrapper gets the fused location client built for this activity.
        AnwbGoogleMap anwbGoogleMap = new AnwbGoogleMap(mapFragment, repository, this, LocationServices.getFusedLocationProviderClient(this));

        mVehicleLocationPresenter = new VehicleLocationPresenter(
                repository,
                vehicleLocationNavigator,
                anwbGoogleMap,
                new InternetChecker(getSystemService(ConnectivityManager.class)),
                new GPSProviderCheck(this),
                screenManager,
                new CountryChecker(repository));

        // Runs last, after the presenter is fully built. Because onResume always follows onCreate,
        // the view is set before the presenter's onResume is called.
        mVehicleLocationPresenter.setView(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVehicleLocationPresenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVehicleLocationPresenter.onResume();
    }

    @Override
    public void setSearchButtonText(AddressInfo addressInfo) {
        // Joins street, zipcode and city with single spaces, for example "Main 1234AB City". Java
        // string concatenation turns a null part into the text "null".
        mManualSearchTextView.setText(addressInfo.getStreet() + " " + addressInfo.getZipcode() + " " + addressInfo.getCity());
    }

    @Override
    public void showAddressLoading() {
        // INVISIBLE keeps the address view's space in the layout. hideAddressLoading uses GONE for
        // the spinner instead.
        mAddressLoadingProgressBar.setVisibility(View.VISIBLE);
        mAddressView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showCheckGpsSettings() {
        // Marks the accuracy line red with the no-location message. showNoLocation reuses this.
        mCarLocationAccuracy.setTextColor(getResources().getColor(R.color.red));
        mCarLocationAccuracy.setText(R.string.car_location_no_location_description);
    }

    @Override
    public void showFromConnectedCarText() {
        mCarLocationAccuracy.setText(R.string.car_location_from_connected_car);
        mCarLocationAccuracy.setTextColor(getResources().getColor(R.color.blue_dark));
    }

    @Override
    public void showManualText() {
        mCarLocationAccuracy.setText(R.string.car_location_accuracy_manual);
        mCarLocationAccuracy.setTextColor(getResources().getColor(R.color.blue_dark));
    }

    @Override
    public void showNoAddress() {
        // Sets the same address text, color and message as showNoNetwork.
        mAddressView.setText(R.string.car_location_no_address);
        mCarLocationAccuracy.setTextColor(getResources().getColor(R.color.red));
        mCarLocationAccuracy.setText(R.string.car_location_no_network);
    }

    @Override
    public void showNoAddressOnSubmit() {
        // Differs from showNoLocationOnSubmit only in title and content. The middle button just
        // dismisses the dialog, and the right one opens the call screen through mALCCall. The
        // lambda can refer to noLocationDialog because that variable is effectively final.
        ErrorDialog noLocationDialog = new ErrorDialog(this);
        noLocationDialog.setMiddleButton(R.string.car_location_no_location_warning_dialog_ok, view -> noLocationDialog.dismiss());
        noLocationDialog.setRightButton(R.string.generic_error_button_call, view -> mALCCall.showCallScreen());
        noLocationDialog.setTitle(R.string.car_location_no_address_error_title);
        noLocationDialog.setContent(R.string.car_location_no_address_error_description);
        noLocationDialog.show();
    }

    @Override
    public void showNoLocation() {
        // Reuses showCheckGpsSettings to turn the accuracy line red with its message.
        mAddressView.setText(R.string.car_location_no_location);
        showCheckGpsSettings();
    }

    @Override
    public void showNoLocationOnSubmit() {
        ErrorDialog noLocationDialog = new ErrorDialog(this);
        noLocationDialog.setMiddleButton(R.string.car_location_no_location_warning_dialog_ok, view -> noLocationDialog.dismiss());
        noLocationDialog.setRightButton(R.string.generic_error_button_call, view -> mALCCall.showCallScreen());
        noLocationDialog.setTitle(R.string.car_location_no_location_error_title);
        noLocationDialog.setContent(R.string.car_location_no_location_error_description);
        noLocationDialog.show();
    }

    @Override
    public void showNoNetwork() {
        mAddressView.setText(R.string.car_location_no_address);
        mCarLocationAccuracy.setTextColor(getResources().getColor(R.color.red));
        mCarLocationAccuracy.setText(R.string.car_location_no_network);
    }

    @Override
    public void showUnknownAddress() {
        mAddressView.setText(R.string.car_location_unknown_address);
        // Empties the accuracy line so no earlier value stays on screen.
        mCarLocationAccuracy.setText("");
    }

    @Override
    public void updateAccuracyTextAndColor(float accuracyInMeters, @ColorRes int color) {
        // Rounds the meters to the nearest whole number before formatting; for example, 12.5f
        // becomes 13. color is a resource id and is resolved to a color value here.
        mCarLocationAccuracy.setText(getString(R.string.car_location_accuracy_android, Math.round(accuracyInMeters)));
        mCarLocationAccuracy.setTextColor(getResources().getColor(color));
    }

    @Override
    public void updateAddress(AddressInfo addressInfo) {
        // Builds three lines: the formatted street, the formatted zipcode and city, then the
        // country as stored.
        mAddressView.setText(String.format("%s\n%s\n%s", AddressFormatter.formatStreet(addressInfo), AddressFormatter.formatZipcodeCity(addressInfo), addressInfo.getCountry()));
    }

    @Override
    public void clearAccuracyText() {
        mCarLocationAccuracy.setText("");
    }

    @Override
    public void clearSearchButtonText() {
        mManualSearchTextView.setText("");
    }

    @Override
    public String getScreenName() {
        return "location";
    }

    @Override
    public void hideAddressLoading() {
        // GONE removes the spinner from the layout, and the address takes its place.
        mAddressLoadingProgressBar.setVisibility(View.GONE);
        mAddressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMyLocationButton() {
        mMyLocationButton.hide();
    }

    @OnClick(R.id.location_manual_search)
    public void onManualSearchClicked() {
        // Passes the card along so the navigator can use it as the origin of the shared-element
        // transition.
        mVehicleLocationPresenter.onManualSearchClicked(mManualSearchView);
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Pads only the bottom edge, by the location_map_padding dimension. Google Maps then keeps
        // its own controls and the camera centre out of that bottom strip.
        googleMap.setPadding(
                /*left: */
                0,
                /* top: */
                0,
                /* right: */
                0,
                /* bottom: */
                this.getResources().getDimensionPixelSize(R.dimen.location_map_padding)
        );
    }

    @OnClick(R.id.my_location_button)
    public void onMyLocationButtonClick() {
        mVehicleLocationPresenter.onMyLocationButtonClick();
    }

    @OnClick(R.id.save_location_button)
    public void onSaveLocationButtonClick() {
        mVehicleLocationPresenter.onSaveLocationButtonClicked();
    }

    @Override
    public void showMyLocationButton() {
        mMyLocationButton.show();
    }

}
