/*
 * Callback through which a list row reports the tapped vehicle's plate.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license.list;

public interface LicenseClickListener {

    void onLicenseClicked(String aLicense);
}
