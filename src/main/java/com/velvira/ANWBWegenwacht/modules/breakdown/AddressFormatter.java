/*
 * Turns an AddressInfo into display strings for street, zipcode with city, and country, each a
 * static method that reads the object's getters. Null input is handled per method, but the
 * fallbacks differ: "-" for street and an empty string for the other two.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown;

import com.velvira.ANWBWegenwacht.data.models.geocoder.AddressInfo;

import org.apache.commons.lang3.StringUtils;

public class AddressFormatter {

    private static final String LOG_TAG = "AddressFormatter";

    /**
     * Falls back to "-" when the input is null or its street is null or empty; otherwise returns
     * the street unchanged.
     */
    public static String formatStreet(AddressInfo geocoderLocation) {
        String street = "-";

        if (geocoderLocation == null) {
            return street;
        }

        String streetName = geocoderLocation.getStreet();
        if (!StringUtils.isEmpty(streetName)) {
            street = streetName;
        }

        return street;
    }

    /**
     * Joins zipcode and city with one space when both are non-empty; for example, "1011" and
     * "Amsterdam" give "1011 Amsterdam". With no zipcode the city alone is returned. With no city
     * the zipcode is returned as is, which may be null.
     */
    public static String formatZipcodeCity(AddressInfo geocoderLocation) {
        String zipcodeCity = "";

        if (geocoderLocation == null) {
            return zipcodeCity;
        }

        zipcodeCity = geocoderLocation.getZipcode();

        if (StringUtils.isNotEmpty(geocoderLocation.getCity())) {
            if (StringUtils.isNotEmpty(zipcodeCity)) {
                zipcodeCity = new StringBuilder().append(zipcodeCity).append(" ").append(geocoderLocation.getCity()).toString();
            } else {
                zipcodeCity = geocoderLocation.getCity();
            }
        }

        return zipcodeCity;
    }

    /**
     * Returns "" only for a null input; otherwise the country comes back unchanged, null or empty
     * included.
     */
    public static String formatCountry(AddressInfo geocoderLocation) {
        String country = "";

        if (geocoderLocation == null) {
            return country;
        }

        return geocoderLocation.getCountry();
    }

}
