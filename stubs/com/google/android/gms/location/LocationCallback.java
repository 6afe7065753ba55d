/* Stand-in for Play services' LocationCallback (Play services are not served here). */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
