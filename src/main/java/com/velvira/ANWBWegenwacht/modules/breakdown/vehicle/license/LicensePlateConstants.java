/*
 * Holds the three int codes that tell the presenter how plate entry ended: a typed plate, a
 * foreign plate, or no plate.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LicensePlateConstants {

	public static class LicensePlateTypes {

		/**
		 * SOURCE retention keeps LicensePlateType out of the class files. It serves only
		 * source-level checks that restrict annotated ints to the three values below.
		 */
		@Retention(RetentionPolicy.SOURCE)
		@IntDef({VALID_LICENSE_PLATE, FOREIGN_LICENSE_PLATE, NO_LICENSE_PLATE})
		public @interface LicensePlateType {
		}

		public static final int VALID_LICENSE_PLATE = 1;
		public static final int FOREIGN_LICENSE_PLATE = 2;
		public static final int NO_LICENSE_PLATE = 3;
	}
}
