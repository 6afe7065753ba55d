/*
 * Turns an ISO 8601 timestamp string into day-month-year hours:minutes text via Joda-Time;
 * unparsable input throws IllegalArgumentException.
 */
package com.velvira.ANWBWegenwacht.modules.vehicle

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

open class ConnectedCarFormatter {
    companion object {
        fun formatLastConnection(timestamp: String): String {
            val date = DateTime(timestamp)

            val formatter = DateTimeFormat.forPattern("dd-MM-YYYY HH:mm")
            return formatter.print(date)
        }
    }

}
