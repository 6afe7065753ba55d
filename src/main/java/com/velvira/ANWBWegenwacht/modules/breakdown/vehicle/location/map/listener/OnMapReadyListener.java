package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location.map.listener;

import com.google.android.gms.maps.GoogleMap;

/**
 * Hands over the GoogleMap for the map that has become ready.
 */
public interface OnMapReadyListener {
    void onMapReady(GoogleMap map);
}
