/*
 * Stand-in for Firebase Performance Monitoring's URL connection wrapper (not served, and it needs
 * Google Play services). Performance tracing is not done here: the connection is handed back as
 * it is, so requests behave exactly as without the wrapper.
 */
package com.google.firebase.perf.network;

import java.net.URLConnection;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {}

    public static Object instrument(Object connection) {
        return (URLConnection) connection;
    }
}
