/*
 * Holds one name/value pair from a breakdown reply; the two package-level constants are the exact
 * strings BreakdownNetworkResponse compares the name and the value against.
 */
package com.velvira.ANWBWegenwacht.data.models.breakdown;

import com.google.gson.annotations.SerializedName;

public class ProcessInformationItem {

    static final String DIGITAL_INTAKE = "DIGITALE_INTAKE";
    static final String DIGITAL_INTAKE_APPROVED = "GESLAAGD";

    @SerializedName("Naam")
    String mName;

    @SerializedName("Waarde")
    String mValue;

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }
}
