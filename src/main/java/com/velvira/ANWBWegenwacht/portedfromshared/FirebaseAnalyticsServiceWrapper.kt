/*
 * Switches Firebase Analytics data collection on or off for the app, through the instance for the
 * given context.
 */
package com.velvira.ANWBWegenwacht.portedfromshared

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsServiceWrapper(private val context: Context) {
    fun start() {
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true)
    }

    fun stop() {
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(false)
    }
}
