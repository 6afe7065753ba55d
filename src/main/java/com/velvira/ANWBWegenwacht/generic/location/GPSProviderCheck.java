package com.velvira.ANWBWegenwacht.generic.location;

import android.content.Context;
import android.location.GpsStatus;
import android.location.LocationManager;

import com.velvira.ANWBWegenwacht.modules.userlocationpermission.UserLocationPermissionUtilsKt;

public class GPSProviderCheck {
    Context mContext;
    private static final String LOG_TAG = "GPSProviderCheck";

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

        // The listener is added only when location permission has been granted; without it the
        // call is skipped silently and the listener never receives GPS status updates.
        if (UserLocationPermissionUtilsKt.getHasUserLocationPermission(mContext))
            locationManager.addGpsStatusListener(listener);
    }
}
