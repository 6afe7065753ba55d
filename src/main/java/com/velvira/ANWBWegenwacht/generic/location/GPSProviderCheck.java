package com.velvira.ANWBWegenwacht.generic.location;

import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.velvira.ANWBWegenwacht.modules.userlocationpermission.UserLocationPermissionUtilsKt;

public class GPSProviderCheck {
    Context mContext;
    private static final String LOG_TAG = "GPSProviderCheck";
    private GnssStatus.Callback mGnssCallback;

    public GPSProviderCheck(Context currentContext)
    {
        mContext=currentContext;
    }

    /**
     * Reports only whether the GPS provider is switched on. It says nothing about permission or
     * whether a fix is available.
     */
    public boolean isGpsEnabled()
    {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER );
    }

    public void registerGpsStatusListener(GpsStatus.Listener listener)
    {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

        // A later registration replaces the earlier callback instead of adding another.
        if (mGnssCallback != null) {
            locationManager.unregisterGnssStatusCallback(mGnssCallback);
            mGnssCallback = null;
        }
        // The listener is added only when location permission has been granted; without it the
        // call is skipped silently and the listener never receives GPS status updates.
        // The GNSS status callback replaces the GPS status listener, which apps targeting API 31+
        // cannot add; its start and stop reach the listener as the GPS events it knows.
        if (UserLocationPermissionUtilsKt.getHasUserLocationPermission(mContext)) {
            mGnssCallback = new GnssStatus.Callback() {
                @Override
                public void onStarted() {
                    listener.onGpsStatusChanged(GpsStatus.GPS_EVENT_STARTED);
                }

                @Override
                public void onStopped() {
                    listener.onGpsStatusChanged(GpsStatus.GPS_EVENT_STOPPED);
                }
            };
            locationManager.registerGnssStatusCallback(mGnssCallback, new Handler(Looper.getMainLooper()));
        }
    }
}
