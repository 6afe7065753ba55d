/*
 * Adds enum-typed overloads to AnalyticsTracker that forward the event's name to reportEvent.
 */
package app.analytics

fun AnalyticsTracker.reportEvent(event: AnalyticsEvent, params: Map<String, String>? = null) {
    reportEvent(event.toString(), params)
}

fun AnalyticsTracker.reportEventWithParameters(
    event: AnalyticsEvent,
    vararg parameters: Pair<String, String>,
) {
    // With repeated keys the last pair wins, and no pairs gives an empty map rather than null.
    reportEvent(event.toString(), parameters.toMap())
}
