/*
 * Callback that receives a new accuracy value as a float.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location.map.listener;

public interface OnAccuracyChangedListener {
    void onAccuracyChanged(float accuracy);
}
