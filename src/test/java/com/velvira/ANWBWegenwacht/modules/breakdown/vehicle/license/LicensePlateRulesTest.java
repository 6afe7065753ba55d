/*
 * Tests how plates are checked and formatted. The validator decides whether a plate matches a side
 * code and returns the matching pattern. The formatter takes that pattern and places the dashes,
 * so formatting depends on calling the validator first.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license.validator.LicensePlateValidator;
import org.junit.Test;

public class LicensePlateRulesTest {

    private final LicensePlateValidator validator = new LicensePlateValidator();
    private final LicensePlateFormatter formatter = new LicensePlateFormatter();

    @Test
    public void validPlatesAreFormattedByTheirSideCode() {
        assertTrue(validator.isValid("12AB34"));
        assertEquals("12-AB-34", formatter.formatLicensePlate("12AB34", validator.getMatchingPattern("12AB34")));
        // The dashes follow the groups of the matched pattern: 1ABC23 splits as 1, ABC, 23.
        assertEquals("1-ABC-23", formatter.formatLicensePlate("1ABC23", validator.getMatchingPattern("1ABC23")));
        // Input that already has dashes also matches and comes back unchanged.
        assertEquals("XX-99-XX", formatter.formatLicensePlate("XX-99-XX", validator.getMatchingPattern("XX-99-XX")));
    }

    @Test
    public void platesOutsideTheSideCodesAreRejected() {
        // Matching is strict about form: lowercase letters and a leading space are refused as well
        // as a digit layout that fits no side code.
        assertFalse(validator.isValid("123ABC"));
        assertFalse(validator.isValid("ab1234"));
        assertFalse(validator.isValid(" AB1234"));
        // With no matching pattern the formatter returns an empty string, not the input.
        assertEquals("", formatter.formatLicensePlate("123ABC", validator.getMatchingPattern("123ABC")));
    }
}
