/*
 * Singleton EventTracker that sends events to two sinks: action events go to the application's
 * analytics tracker, keyed and content events go only to ElriFenService, and screen views go to
 * both.
 */
package com.velvira.ANWBWegenwacht.application.reporting

import com.velvira.ANWBWegenwacht.application.WWApplication
import com.velvira.ANWBWegenwacht.application.reporting.elrifen.ElriFenService
import app.elrifen.EventTracker

object ReporterService : EventTracker {

    /**
     * Builds the parameters in the order action, label, value and skips null ones; for example,
     * value 5 with no label sends [(action, x), (value, "5")].
     */
    fun registerAction(category: String, action: String, label: String?, value: Long?) {
        var params = mutableListOf(Pair("action", action))
        if (label != null)
            params.add(Pair("label", label))
        if (value != null)
            params.add(Pair("value", value.toString()))
        WWApplication.applicationManager.analytics.trackEvent(category, params)
    }

    override fun registerScreenView(screenId: String) {
        WWApplication.applicationManager.analytics.trackScreenView(screenId)
        // Screen views go to both the analytics tracker and ElriFen.
        ElriFenService.reportScreenView(screenId)
    }

    fun registerContent(key: String, content: Any) {
        ElriFenService.reportEvent(key, content)
    }

    override fun registerEvent(key: String, value: Any) {
        ElriFenService.reportEvent(key, value)
    }
}
