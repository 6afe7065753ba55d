/*
 * Rewrites a plate as three parts joined by "-", using the first three capture groups of a
 * caller-supplied pattern.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LicensePlateFormatter {

	private static final String SEPARATOR = "-";

	public LicensePlateFormatter() {

	}

	public String formatLicensePlate(String licensePlate, Pattern pattern) {

		if (licensePlate == null || pattern == null) {
			return "";
		}

		// Compiles again from the pattern's source text only, so flags set on the passed Pattern
		// do not apply.
		Matcher matcher = Pattern.compile(pattern.toString()).matcher(licensePlate);
		StringBuilder stringBuilder = new StringBuilder();

		// A plate that does not match in full gives "". The pattern needs at least three groups,
		// otherwise group(3) throws. For example, (\w{2})(\d{2})(\w{2}) turns "AB12CD" into
		// "AB-12-CD".
		if (matcher.matches()) {

			String firstPart = matcher.group(1);
			String secondPart = matcher.group(2);
			String thirdPart = matcher.group(3);
			stringBuilder.append(firstPart).append(SEPARATOR).append(secondPart).append(SEPARATOR)
					.append(thirdPart);
		}
		return stringBuilder.toString();
	}
}
