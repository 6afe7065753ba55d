/*
 * Screen operations the location-detail presenter calls: show the stored detail, place the cursor
 * and pick the button label.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.locationdetail;

public interface LocationDetailView {
    void showStoredLocationDetail();

    void showContinueTextOnButton();

    void showDefaultTextOnButton();

    void showCursorAtEnd();
}
