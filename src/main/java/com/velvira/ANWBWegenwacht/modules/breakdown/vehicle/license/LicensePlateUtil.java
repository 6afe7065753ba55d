/*
 * Wraps a LicensePlateValidator and a LicensePlateFormatter to validate, format and normalise
 * plate strings. Formatting first asks the validator which pattern the plate matches and hands
 * that pattern to the formatter.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license;

import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license.validator.LicensePlateValidator;

public class LicensePlateUtil {

    /**
     * Regex character class matching only the dash, used to strip separators from a plate.
     */
    private static final String SPECIAL_CHARACTER_SET = "[-]";

    private static final int MIN_CHARACTERS_THRESHOLD_VALIDATION = 6;
    private static final int MAX_LICENSE_PLATE_CHARACTERS = 8;

    LicensePlateValidator mLicensePlateValidator = new LicensePlateValidator();
    LicensePlateFormatter mLicensePlateFormatter = new LicensePlateFormatter();

    private boolean reachedMaxInput(String aLicensePlate) {
        return aLicensePlate.length() == MAX_LICENSE_PLATE_CHARACTERS;
    }

    private boolean reachedMinInput(String aLicensePlate) {
        return aLicensePlate.length() >= MIN_CHARACTERS_THRESHOLD_VALIDATION;
    }

    /**
     * Example: "AB12C" has 5 characters and returns false, while "AB12CD" has 6 and returns true.
     */
    public boolean canBeValidated(String aLicensePlate) {
        return reachedMinInput(aLicensePlate) || reachedMaxInput(aLicensePlate);
    }

    public String formatLicensePlate(String aLicensePlate) {
        // The validator's matching pattern decides how the formatter places separators.
        return mLicensePlateFormatter.formatLicensePlate(aLicensePlate, mLicensePlateValidator.getMatchingPattern(aLicensePlate));
    }

    public boolean isValid(String aLicensePlate) {
        return mLicensePlateValidator.isValid(aLicensePlate);
    }

    public String removeSpecialChars(String aLicensePlate) {
        // Example: "12-ABC-3" becomes "12ABC3". A null argument throws.
        return aLicensePlate.replaceAll(SPECIAL_CHARACTER_SET, "");
    }
}
