/*
 * Callback that receives the current Location each time it changes.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location.map.listener;

import android.location.Location;

public interface OnCurrentLocationChangedListener {
    void onCurrentLocationChanged(Location currentLocation);
}
