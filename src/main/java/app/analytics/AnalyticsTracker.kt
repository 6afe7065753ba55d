package app.analytics

import app.platform.ScreenInfo

// All methods do nothing by default; implementations override what they track.
interface AnalyticsTracker {

    /**
     * params is null when an event is reported without parameters.
     */
    fun reportEvent(event: String, params: Map<String, String>?) {}

    fun setUserProperty(name: String, value: String?) {}

    fun trackScreenDestination(trackableDestination: ScreenInfo) {}
}
