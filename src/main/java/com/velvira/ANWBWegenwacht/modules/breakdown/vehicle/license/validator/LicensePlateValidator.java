/*
 * Checks a plate string against the patterns from LicensePlateRegEx and returns the one that
 * matches the whole string, or null when none does. isValid only tests that result for null.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license.validator;

import java.util.regex.Pattern;

public class LicensePlateValidator {

    public Pattern getMatchingPattern(String licensePlateString) {
        for (Pattern pattern : LicensePlateRegEx.getPatterns()) {
            // A null input makes Pattern.matcher throw NullPointerException. An empty string
            // matches no pattern.
            if (pattern.matcher(licensePlateString).matches()) {
                return pattern;
            }
        }
        return null;
    }

    public boolean isValid(final String licensePlateString) {
        Pattern matchingPattern = getMatchingPattern(licensePlateString);
        return matchingPattern != null;
    }
}
