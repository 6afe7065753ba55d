/*
 * Holds the fixed set of regular expressions a license plate string may match. Each pattern has
 * three groups of uppercase letters or digits that add up to six characters, with an optional
 * hyphen at each join. A static block puts all eleven into one list in declaration order, and
 * getPatterns hands that list to callers such as LicensePlateValidator, which tries them in turn.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license.validator;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class LicensePlateRegEx {

    /**
     * ^ and $ force the whole input to match. Each hyphen is optional on its own, so "AB-12-34",
     * "AB1234" and "AB-1234" all match here. "ab-12-34" does not, because only uppercase A to Z is
     * accepted.
     */
    private static final Pattern LICENSEPLATE_PATTERN_1951 = Pattern.compile("^([A-Z]{2})-?([0-9]{2})-?([0-9]{2})$");
    private static final Pattern LICENSEPLATE_PATTERN_1965 = Pattern.compile("^([0-9]{2})-?([0-9]{2})-?([A-Z]{2})$");
    private static final Pattern LICENSEPLATE_PATTERN_1973 = Pattern.compile("^([0-9]{2})-?([A-Z]{2})-?([0-9]{2})$");
    private static final Pattern LICENSEPLATE_PATTERN_1978 = Pattern.compile("^([A-Z]{2})-?([0-9]{2})-?([A-Z]{2})$");
    private static final Pattern LICENSEPLATE_PATTERN_1991 = Pattern.compile("^([A-Z]{2})-?([A-Z]{2})-?([0-9]{2})$");
    private static final Pattern LICENSEPLATE_PATTERN_1999 = Pattern.compile("^([0-9]{2})-?([A-Z]{2})-?([A-Z]{2})$");
    /**
     * From here the six characters are split unevenly. For example, "12-ABC-3" matches this
     * pattern as 2+3+1.
     */
    private static final Pattern LICENSEPLATE_PATTERN_2005 = Pattern.compile("^([0-9]{2})-?([A-Z]{3})-?([0-9]{1})$");
    private static final Pattern LICENSEPLATE_PATTERN_2006 = Pattern.compile("^([A-Z]{2})-?([0-9]{3})-?([A-Z]{1})$");
    private static final Pattern LICENSEPLATE_PATTERN_2008 = Pattern.compile("^([A-Z]{1})-?([0-9]{3})-?([A-Z]{2})$");
    private static final Pattern LICENSEPLATE_PATTERN_2009 = Pattern.compile("^([0-9]{1})-?([A-Z]{3})-?([0-9]{2})$");
    private static final Pattern LICENSEPLATE_PATTERN_2015 = Pattern.compile("^([A-Z]{3})-?([0-9]{2})-?([A-Z]{1})$");

    /**
     * The same mutable list is returned to every caller, so adding or removing entries through
     * getPatterns changes matching for all later callers.
     */
    private static final List<Pattern> PATTERNS = new ArrayList<>();

    static {
        // The letter and digit layouts of the eleven patterns all differ; for example, LLDDLL is
        // used only by the pattern added fourth. A given input therefore matches at most one of
        // them, and the order of additions does not change which pattern is found.
        PATTERNS.add(LICENSEPLATE_PATTERN_1951);
        PATTERNS.add(LICENSEPLATE_PATTERN_1965);
        PATTERNS.add(LICENSEPLATE_PATTERN_1973);
        PATTERNS.add(LICENSEPLATE_PATTERN_1978);
        PATTERNS.add(LICENSEPLATE_PATTERN_1991);
        PATTERNS.add(LICENSEPLATE_PATTERN_1999);
        PATTERNS.add(LICENSEPLATE_PATTERN_2005);
        PATTERNS.add(LICENSEPLATE_PATTERN_2006);
        PATTERNS.add(LICENSEPLATE_PATTERN_2008);
        PATTERNS.add(LICENSEPLATE_PATTERN_2009);
        PATTERNS.add(LICENSEPLATE_PATTERN_2015);
    }

    public static List<Pattern> getPatterns() {
        return PATTERNS;
    }

}
