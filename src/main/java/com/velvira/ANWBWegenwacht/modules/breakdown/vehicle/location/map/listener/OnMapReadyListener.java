package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location.map.listener;

import maps.MapHandle;

/**
 * Hands over the MapHandle for the map that has become ready.
 */
public interface OnMapReadyListener {
    void onMapReady(MapHandle map);
}
