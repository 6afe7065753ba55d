/*
 * Builds the breakdown location that is serialized into a request. The constructor packs latitude,
 * longitude, accuracy type and inaccuracy into a nested coordinate object, and stores the
 * description beside a location type that is the same for every instance. All fields are final and
 * set once, so an instance is built whole and then handed to Gson as it stands.
 */
package com.velvira.ANWBWegenwacht.data.models.breakdown;

import com.google.gson.annotations.SerializedName;

public class CarLocation {

    @SerializedName("geoCoordinate")
    private final GeoCoordinate mGeoCoordinate;

    @SerializedName("locationType")
    private final String LOCATION_TYPE="PECH_LOCATIE";

    @SerializedName("locationDescription")
    private final String LOCATION_DETAIL;

    public CarLocation(double latitude, double longitude,String locationDetail,String accuracyType,  double inaccuracy){
        mGeoCoordinate = new GeoCoordinate(latitude,longitude,accuracyType,inaccuracy);
        LOCATION_DETAIL= locationDetail;
    }

    /**
     * Non-static inner class, created only by the enclosing constructor; Gson writes its two fixed
     * syntax and format strings next to the four passed values.
     */
    private class GeoCoordinate {

        @SerializedName("geoSyntax")
        private final String GEO_SYNTAX = "WGS84";

        @SerializedName("geoFormat")
        private final String GEO_FORMAT = "DECIMAAL";

        @SerializedName("latitude")
        private final double mLatitude;

        @SerializedName("longitude")
        private final double mLongitude;

        @SerializedName("accuracyType")
        private final String mAccuracryType;

        @SerializedName("inaccuracy")
        private final double mInaccuracy;

        GeoCoordinate(double latitude, double longitude,String accuracyType,  double inaccuracy) {
            mLatitude = latitude;
            mLongitude = longitude;
            mAccuracryType = accuracyType;
            mInaccuracy = inaccuracy;
    }
    }
}
