/*
 * Formats epoch timestamps as short localized dates in the system default time zone.
 */
package app.ui

import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit

object LocalDateFormatter {
	private val shortDateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
	private val longFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)

	fun formatEpoch(epoch: Long, chronoUnit: ChronoUnit = ChronoUnit.MILLIS): String {
		// Millis and seconds map directly, and other units go through Duration, so 2 MINUTES
		// becomes 120000 ms. Units with an estimated duration, such as MONTHS, make Duration.of
		// throw.
		val instant: Instant = when (chronoUnit) {
			ChronoUnit.MILLIS -> Instant.ofEpochMilli(epoch)
			ChronoUnit.SECONDS -> Instant.ofEpochSecond(epoch)
			else -> Instant.ofEpochMilli(Duration.of(epoch, chronoUnit).toMillis())
		}
		return instant.formatShort()
	}

	fun Instant.formatShort(): String = this
		.atZone(ZoneId.systemDefault())
		.format(shortDateFormatter)
}
