/*
 * Extends AnalyticsTracker with event and screen-view calls that take plain keys and optional
 * string pairs.
 */
package com.velvira.ANWBWegenwacht.application.reporting.analytics

import app.analytics.AnalyticsTracker

interface Analytics : AnalyticsTracker {
    fun trackEvent(key: String)
    fun trackEvent(key: String,
                   list: List<Pair<String, String>>? = null)
    fun trackScreenView(screenName: String)

}
