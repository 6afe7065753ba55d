/*
 * Wraps the location coordinate of a geocoder result; the getter returns null when the payload
 * omits it.
 */
package com.velvira.ANWBWegenwacht.data.models.geocoder.response;

import com.google.gson.annotations.SerializedName;

public class Geometry {

    @SerializedName("location")
    private Coordinate mLocation;

    public Coordinate getLocation() {
        return mLocation;
    }
}
