/*
 * Callback that receives the Location after the user has changed it.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location.map.listener;

import android.location.Location;

public interface OnLocationChangedByUserListener {
    void onLocationChangedByUser(Location currentLocation);
}
