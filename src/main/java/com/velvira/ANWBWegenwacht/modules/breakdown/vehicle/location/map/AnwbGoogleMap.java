/*
 * Drives a map fragment and fused location updates to pick the car's location, either by following
 * the device or by taking the map centre the user pans to. The result is stored in the repository
 * together with a car location type. start runs init, which publishes any stored location and
 * requests the map; once the map has loaded, location permission is requested, and only after it
 * is granted are the my-location layer and the API client enabled. onConnected takes the last
 * known fix, starts periodic updates and feeds each fix to onLocationUpdate. A user pan followed
 * by camera idle stores the centre as MANUAL, which stops device fixes from moving the map; stop
 * removes updates and disconnects.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location.map;

import android.location.Location;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.velvira.ANWBWegenwacht.application.logging.LoggerImpl;
import com.velvira.ANWBWegenwacht.data.Repository;
import com.velvira.ANWBWegenwacht.generic.location.CarLocationType;
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location.map.listener.OnAccuracyChangedListener;
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location.map.listener.OnCurrentLocationChangedListener;
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location.map.listener.OnLocationChangedByUserListener;
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location.map.listener.OnMapReadyListener;
import com.velvira.ANWBWegenwacht.modules.userlocationpermission.UserLocationPermissionUtilsKt;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public class AnwbGoogleMap implements OnMapReadyCallback, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Camera animation time in milliseconds, used by zoomToLocation.
     */
    public static final int DEFAULT_PAN_DURATION = 600;
    public static final float MY_LOCATION_ZOOM_LEVEL = 15;
    private static final String LOG_TAG = "AnwbGoogleMap";
    /**
     * Compared with Location.distanceTo, which returns meters.
     */
    private static final double MIN_DISTANCE_BEFORE_UPDATE_IN_METER = 2;
    /**
     * Intervals are in milliseconds: updates are asked for every 5 s but may arrive as often as
     * every 1 s.
     */
    private static final Long DEFAULT_LOCATION_UPDATE_INTERVAL = 5000L;
    private static final Long MINIMAL_LOCATION_UPDATE_INTERVAL = 1000L;
    /**
     * Flips once from false to true on the first device fix, so the automatic zoom to the device
     * happens once per instance, even across stop and start.
     */
    private AtomicBoolean mIsFirstLocationReceived = new AtomicBoolean();
    private GoogleMap googleMap;
    private OnMapReadyListener onMapReadyListener;
    /**
     * True from a gesture-started camera move until the next idle; it decides whether the idle
     * position is stored as the user's choice.
     */
    private boolean mCameraMovedByUser = false;
    private OnAccuracyChangedListener mOnAccuracyChangedListener;
    private OnCurrentLocationChangedListener mOnCurrentLocationChangedListener;
    private OnLocationChangedByUserListener mOnLocationChangedByUserListener;
    private final MapFragment mapFragment;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Last fix or location in use; it is seeded from the repository when a non-default car
     * location is stored, and onLocationUpdate compares each fix against it.
     */
    private Location currentLocation;
    private LocationCallback locationCallBack;
    private FusedLocationProviderClient locationProviderClient;
    private Repository repository;
    /**
     * Set after the first permission request, so later map loads only check whether permission is
     * already held.
     */
    private boolean mLocationPermissionRequested = false;

    public AnwbGoogleMap(MapFragment mapFragment, Repository repository, OnMapReadyListener onMapReadyListener, FusedLocationProviderClient fusedLocationProviderClient) {
        this.mapFragment = mapFragment;
        this.repository = repository;
        this.onMapReadyListener = onMapReadyListener;
        this.locationProviderClient = fusedLocationProviderClient;
    }

    private void connectGoogleClientApi() {
        // The client is built once and reused; connect is called on every pass.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(mapFragment.getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        }

        mGoogleApiClient.connect();
    }

    private void enableLocationAndConnectGoogleClientApi() {
        // Runs only after permission is granted, because enabling the my-location layer without it
        // raises a SecurityException.
        googleMap.setMyLocationEnabled(true);
        connectGoogleClientApi();
    }

    private Location getLocation(LatLng latLng) {
        // The result carries only coordinates under a fixed provider name, with no accuracy or
        // time.
        Location location = new Location("user_provided");
        location.setLongitude(latLng.longitude);
        location.setLatitude(latLng.latitude);
        return location;
    }

    private void init() {
        if (repository.getCurrentLocation() != null) {
            if (mOnCurrentLocationChangedListener != null) {
                mOnCurrentLocationChangedListener.onCurrentLocationChanged(repository.getCurrentLocation());
            }
        }
        // A stored non-default location becomes the current one, so getCurrentLocation returns it
        // and the first device fix is measured against it.
        if (repository.getCarLocationType() != CarLocationType.DEFAULT) {
            currentLocation = repository.getCurrentLocation();
        }
        mapFragment.getMapAsync(this);
        // Created here, before the map-loaded path can connect the client, because
        // setupLocationRequest registers this callback and stop removes it.
        locationCallBack = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                onLocationUpdate(locationResult.getLastLocation());
            }
        };
    }

    private void onLocationUpdate(Location newLocation) {
        //Only update view when it is a new position AND it differs more than ...m to previous position;

        boolean isNewPosition = true;
        // Only exact coordinate equality with the previous fix marks it as a repeat.
        if (currentLocation != null && newLocation.getLatitude() == currentLocation.getLatitude() && newLocation.getLongitude() == currentLocation.getLongitude()) {
            isNewPosition = false;
        }

        // With no previous location, any fix counts as different; otherwise it must be new and
        // more than 2 m away, so a fix 1.5 m from the last one falls through to the accuracy
        // branch.
        boolean isOnDifferentLocation = (currentLocation == null) || (isNewPosition && newLocation.distanceTo(currentLocation) > MIN_DISTANCE_BEFORE_UPDATE_IN_METER);

        // Stored before the branch, so later comparisons and zoomToCurrentLocation see this fix
        // even when the map does not move.
        currentLocation = newLocation;

        // Under the DEFAULT type, a fix that counts as different goes to updateLocationAndMap,
        // which zooms only for the first one. A repeat, a fix within 2 m, or a fix during a pan
        // records and reports its accuracy instead. Under any other type, device fixes change
        // neither the map nor the accuracy.
        if (isOnDifferentLocation && !mCameraMovedByUser && repository.getCarLocationType() == CarLocationType.DEFAULT) {
            updateLocationAndMap(newLocation);
        } else if (newLocation != null && repository.getCarLocationType() == CarLocationType.DEFAULT) {
            repository.setAccuracy(newLocation.getAccuracy());
            if (mOnAccuracyChangedListener != null) {
                mOnAccuracyChangedListener.onAccuracyChanged(newLocation.getAccuracy());
            }
        }
    }

    private void setupLocationRequest() {
        // Returns without requesting when the client is missing or not yet connected.
        if (mGoogleApiClient == null || !mGoogleApiClient.isConnected())
            return;

        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(DEFAULT_LOCATION_UPDATE_INTERVAL);
        locationRequest.setFastestInterval(MINIMAL_LOCATION_UPDATE_INTERVAL);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationProviderClient.requestLocationUpdates(locationRequest, locationCallBack, null);
    }

    private void setupMap() {
        // Reads googleMap, which is set by the time the map-loaded callback runs this.
        setMyLocationButtonEnabled(false);
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        // These two listeners feed mCameraMovedByUser and onCameraIdle, which turn user pans into
        // MANUAL locations.
        googleMap.setOnCameraIdleListener(this);
        googleMap.setOnCameraMoveStartedListener(this);
    }

    private void updateLocationAndMap(Location location) {
        // A non-default car location is shown as stored; the device location is only zoomed to on its first fix
        if (repository.getCarLocationType() != CarLocationType.DEFAULT) {
            zoomToLocation(repository.getCurrentLocation());
        } else if (location != null && mIsFirstLocationReceived.compareAndSet(false, true)) {
            currentLocation = location;
            zoomToCurrentLocation();
        }
    }

    private void zoomToLocation(Location location) {
        // Before onMapReady there is no map, so the call is dropped, including its listener
        // notification.
        if (googleMap == null) return;
        // The listener hears of the location before the camera starts moving.
        if (mOnCurrentLocationChangedListener != null) {
            mOnCurrentLocationChangedListener.onCurrentLocationChanged(location);
        }
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), MY_LOCATION_ZOOM_LEVEL), DEFAULT_PAN_DURATION, null);
    }

    public Location getCurrentLocation() {
        // Prefers the in-memory location and falls back to the repository's stored one; returns
        // null when neither exists yet.
        if (currentLocation != null) {
            return currentLocation;
        } else if (repository.getCurrentLocation() != null) {
            return repository.getCurrentLocation();
        }
        return null;
    }

    @Override
    public void onCameraIdle() {
        // Only a move flagged by onCameraMoveStarted stores the map centre as a MANUAL location
        // and informs the listener.
        if (mCameraMovedByUser) {
            Location location = getLocation(googleMap.getCameraPosition().target);
            repository.setCurrentLocation(location, CarLocationType.MANUAL);
            if (mOnLocationChangedByUserListener != null) {
                mOnLocationChangedByUserListener.onLocationChangedByUser(location);
            }
        }
        mCameraMovedByUser = false;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The listener receives the map before this object's own setup, which waits for the map to
        // finish loading.
        if (onMapReadyListener != null) {
            onMapReadyListener.onMapReady(googleMap);
        }
        this.googleMap = googleMap;
        googleMap.setOnMapLoadedCallback(() -> {
            FragmentActivity activity = (FragmentActivity) mapFragment.getActivity();
            // The fragment may be detached by the time the map loads; setup is then skipped.
            if (activity == null) return;
            setupMap();
            // The prompt is shown at most once per instance; after a denial, nothing
            // location-related is enabled.
            if (!mLocationPermissionRequested) {
                mLocationPermissionRequested = true;
                UserLocationPermissionUtilsKt.requestUserLocationPermission(activity, false,
                                              isUserLocationPermissionGiven -> {
                                                  if (isUserLocationPermissionGiven) {
                                                      enableLocationAndConnectGoogleClientApi();
                                                  }

                                                  return Unit.INSTANCE;
                                              });
            } else if (UserLocationPermissionUtilsKt.getHasUserLocationPermission(activity)) {// When permission was already granted at some point in time
                enableLocationAndConnectGoogleClientApi();
            }
        });
    }

    /**
     * Updates are removed and the client is disconnected, whatever state its connection is in.
     */
    public void stop() {
        // locationCallBack is null when start was never called, so there is nothing to remove.
        if (locationCallBack != null) {
            locationProviderClient.removeLocationUpdates(locationCallBack);
        }
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    public void zoomToCurrentLocation() {
        if (currentLocation != null) {
            zoomToLocation(currentLocation);
            // Storing the fix as DEFAULT hands control back to device fixes in onLocationUpdate
            // after a manual choice.
            repository.setCurrentLocation(currentLocation, CarLocationType.DEFAULT);
        }
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // Only reason code 1 counts as the user's own move; any other reason clears the flag, so
        // programmatic zooms are not saved as manual.
        mCameraMovedByUser = reason == 1;
    }

    @Override
    public void onConnected(Bundle bundle) {
        // The last known fix may be null when the device has none yet; periodic updates are
        // requested either way, inside this success callback.
        locationProviderClient.getLastLocation().addOnSuccessListener((Location location) -> {
            setupLocationRequest();
            if (location != null) {
                updateLocationAndMap(location);
            }
        });
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Failures and suspensions are only logged; nothing here reconnects the client.
        LoggerImpl.INSTANCE.e(LOG_TAG, "Google api client connection failed");
    }

    @Override
    public void onConnectionSuspended(int i) {
        LoggerImpl.INSTANCE.e(LOG_TAG, "Google api client connection suspended");
    }

    public void setMyLocationButtonEnabled(boolean enable) {
        // Reads googleMap directly, so it works only after onMapReady.
        googleMap.getUiSettings().setMyLocationButtonEnabled(enable);
    }

    public void setOnAccuracyChangedListener(OnAccuracyChangedListener onAccuracyChangedListener) {
        mOnAccuracyChangedListener = onAccuracyChangedListener;
    }

    public void setOnCurrentLocationChangedListener(OnCurrentLocationChangedListener onCurrentLocationChangedListener) {
        mOnCurrentLocationChangedListener = onCurrentLocationChangedListener;
    }

    public void setOnLocationChangedByUserListener(OnLocationChangedByUserListener onLocationChangedByUserListener) {
        mOnLocationChangedByUserListener = onLocationChangedByUserListener;
    }

    public void start() {
        // The map is requested only through this call; calling it again after stop creates a new
        // callback and requests the map again.
        init();
    }
}
