/*
 * Looks up the license plate color schema for a given country.
 */
package com.velvira.ANWBWegenwacht.portedfromshared;

public interface LicensePlateColorSchemaProvider {
    LicensePlateColorSchema getColorSchema(String country);
}
