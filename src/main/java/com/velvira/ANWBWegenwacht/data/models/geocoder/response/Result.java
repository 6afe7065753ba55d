/*
 * Represents one geocoder match and derives address fields from its components. Each field getter
 * asks getAddressComponent for the first component tagged with a given type. It returns that
 * component's long name, or its short name for the country code, and falls back to an empty string
 * when no component carries the tag. The raw lists, the formatted address and the geometry are
 * returned unchanged.
 */
package com.velvira.ANWBWegenwacht.data.models.geocoder.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("address_components")
    List<AddressComponent> mAddressComponents;

    @SerializedName("formatted_address")
    private String mFormattedAddress;

    @SerializedName("geometry")
    private Geometry mGeometry;

    @SerializedName("types")
    private List<String> mTypes;

    private static final String STREET_NUMBER_TYPE = "street_number";
    private static final String STREET_TYPE = "route";
    private static final String CITY_TYPE = "locality";
    private static final String COUNTRY_CODE_TYPE = "country";
    private static final String ZIPCODE_TYPE = "postal_code";

    /**
     * Scans the components in order and, inside each one, its type tags; the labeled break ends
     * both loops at the first match. A component tagged with several types can answer more than
     * one lookup, and when several components share a type the earliest wins. Returns null when
     * none match.
     */
    private AddressComponent getAddressComponent(String type) {
        AddressComponent addressComponent = null;

        outerloop:
        for (AddressComponent currentAddressComponent : getAddressComponents()) {
            for (String typeFromList : currentAddressComponent.getTypes()) {
                if (typeFromList.equals(type)) {
                    addressComponent = currentAddressComponent;
                    break outerloop;
                }
            }
        }

        return addressComponent;
    }

    public String getCity() {
        String city = "";

        AddressComponent addrComp = getAddressComponent(CITY_TYPE);


        if (addrComp != null) {
            city = addrComp.getName();
        }

        return city;
    }

    public String getCountry() {
        String country = "";

        AddressComponent addrComp = getAddressComponent(COUNTRY_CODE_TYPE);

        if (addrComp != null) {
            country = addrComp.getName();
        }

        return country;
    }

    /**
     * Uses the same country component as getCountry but takes its short name: a component with
     * long name Netherlands and short name NL gives NL here and Netherlands there.
     */
    public String getCountryCode() {
        String countryCode = "";

        AddressComponent addrComp = getAddressComponent(COUNTRY_CODE_TYPE);

        if (addrComp != null) {
            countryCode = addrComp.getShortName();
        }

        return countryCode;
    }

    public String getNumber() {
        String number = "";

        AddressComponent addrComp = getAddressComponent(STREET_NUMBER_TYPE);

        if (addrComp != null) {
            number = addrComp.getName();
        }

        return number;
    }

    public String getStreet() {
        String street = "";

        AddressComponent addrComp = getAddressComponent(STREET_TYPE);

        if (addrComp != null) {
            street = addrComp.getName();
        }

        return street;
    }

    public String getZipcode() {
        String zipcode = "";

        AddressComponent addrComp = getAddressComponent(ZIPCODE_TYPE);

        if (addrComp != null) {
            zipcode = addrComp.getName();
        }

        return zipcode;
    }

    public List<AddressComponent> getAddressComponents() {
        return mAddressComponents;
    }

    public String getFormattedAddress() {
        return mFormattedAddress;
    }

    public Geometry getGeometry() {
        return mGeometry;
    }

    public List<String> getTypes() {
        return mTypes;
    }
}
