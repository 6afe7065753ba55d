/*
 * Lists the vehicle kinds a breakdown can be reported for. Each constant carries a type code, an
 * analytics label and a string resource id for its display name.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.type;

import com.velvira.ANWBWegenwacht.R;

public enum VehicleType {

    OTHER("", "anders", R.string.vehicle_type_other),
    CAR("PERSONENAUTO", "auto", R.string.vehicle_type_car),
    MOTORBIKE("MOTORFIETS", "motor", R.string.vehicle_type_motor),
    COMPANY_CAR("BEDRIJFSAUTO", "bestelbus", R.string.vehicle_type_company_car),
    BIKE("FIETS", "fiets", R.string.vehicle_type_bike),
    SCOOTER("SCOOTMOBIEL", "scootmobiel", R.string.vehicle_type_scootmobiel),
    MOPED("BROMMER", "brommer", R.string.vehicle_type_moped),
    EASTER("PAASHAAS","paashaas", R.string.vehicle_type_easter);

    private String mType;
    private String mAnalyticsLabel;
    private int mNameResource;

    /**
     * Arguments come in the order type code, analytics label, name resource, and each constant
     * above passes them in that order.
     */
    VehicleType(String type, String analyticsLabel, int name) {
        this.mType = type;
        this.mAnalyticsLabel = analyticsLabel;
        this.mNameResource = name;
    }

    public String getAnalyticsLabel() {
        return mAnalyticsLabel;
    }

    /**
     * Returns an Android string resource id, not text; it must be resolved through a Context to
     * get the display name.
     */
    public int getNameResource() {
        return mNameResource;
    }

    public String getType() {
        return mType;
    }

}
