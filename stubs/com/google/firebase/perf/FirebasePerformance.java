/*
 * Stand-in for Firebase Performance Monitoring (not served; needs Google Play services). It keeps
 * the collection switch; no traces are taken.
 */
package com.google.firebase.perf;

public final class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();
    private boolean enabled;

    private FirebasePerformance() {}

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isPerformanceCollectionEnabled() {
        return enabled;
    }
}
