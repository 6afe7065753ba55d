/*
 * Implements Analytics on FirebaseAnalytics, and every call ends in logEvent or setUserProperty.
 * Pairs and maps become Bundle string parameters, and screen views become events.
 */
package com.velvira.ANWBWegenwacht.application.reporting.analytics

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import app.platform.ScreenInfo

class AnalyticsService(context: Context) : Analytics {

    private var sharedLibAppSegment: String? = null
    private val analytics = FirebaseAnalytics.getInstance(context)

    override fun trackEvent(key: String) {
        trackEvent(key, null)
    }

    override fun trackEvent(key: String, list: List<Pair<String, String>>?) {
        var trackingData = Bundle()
        if (list != null) {
            list.forEach { trackingData.putString(it.first, it.second) }
        }
        // Only the key is lowercased, not the parameter names or values; for a duplicate name, the
        // last value wins because putString overwrites.
        analytics.logEvent(key.lowercase(), trackingData)

    }

    override fun trackScreenDestination(trackableDestination: ScreenInfo) {
        sharedLibAppSegment = trackableDestination.title
        val params = bundleOf(
            Pair("screen_name", trackableDestination.subtitle)
        )
        analytics.logEvent("screen_view", params)
    }

    override fun setUserProperty(name: String, value: String?) {
        analytics.setUserProperty(name, value)
    }

    override fun reportEvent(event: String, params: Map<String, String>?) {
        // A null map logs the event with an empty Bundle.
        trackEvent(event, params?.toList())
    }

    override fun trackScreenView(screenName: String) {
        trackEvent("screen_" + screenName, null)
    }
}
