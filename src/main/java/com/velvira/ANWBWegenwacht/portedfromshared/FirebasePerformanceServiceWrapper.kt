/*
 * Switches Firebase Performance Monitoring data collection on or off through the shared
 * FirebasePerformance instance.
 */
package com.velvira.ANWBWegenwacht.portedfromshared

import com.google.firebase.perf.FirebasePerformance

class FirebasePerformanceServiceWrapper {
    fun start() {
        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(true)
    }

    fun stop() {
        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(false)
    }
}
