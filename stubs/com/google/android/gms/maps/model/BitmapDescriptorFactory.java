/* Stand-in for the Google Maps SDK's BitmapDescriptorFactory (the SDK needs Play services). */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
