/*
 * Joins a vehicle's brand and model into one lowercase display string, falling back to a dash when
 * nothing readable is left.
 */
package com.velvira.ANWBWegenwacht.modules.vehicle.formatter

import java.util.Locale

class VehicleFormatter {
    companion object {
        
        /**
         * Blank parts survive the filter but vanish at trim: ("Volvo", null) gives "volvo", while
         * (null, "") and ("  ", null) both end as "" and become "-".
         */
        fun formatBrandModel(brand: String?, model: String?): String {
            return listOf(brand, model)
                    .filter { s -> !s.isNullOrEmpty() }
                    .joinToString(" ")
                    .lowercase(Locale.getDefault())
                    .trim()
                    .orElse("-")
        }
    }
}

/** Returns [replacement] when this string is empty, otherwise the string itself. */
fun String.orElse(replacement: String): String {
    return if (this.isEmpty()) replacement else this
}
