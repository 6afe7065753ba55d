/*
 * Stand-in for Firebase Analytics (not served; needs Google Play services). Nothing is sent
 * anywhere: each event and user property is written to the log under the tag "FA", as the SDK's
 * own debug logging does, while collection is enabled. As in the SDK, collection starts as the
 * manifest's meta-data "firebase_analytics_collection_enabled" says (default: enabled).
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

public final class FirebaseAnalytics {
    public static final String TAG = "FA";
    private static FirebaseAnalytics instance;
    private boolean collectionEnabled;

    private FirebaseAnalytics(boolean collectionEnabled) {
        this.collectionEnabled = collectionEnabled;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            Bundle metaData = null;
            try {
                metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            instance = new FirebaseAnalytics(metaData == null || metaData.getBoolean("firebase_analytics_collection_enabled", true));
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void logEvent(String name, Bundle params) {
        if (!collectionEnabled) return;
        StringBuilder text = new StringBuilder("event ").append(name).append(" {");
        if (params != null) {
            String separator = "";
            for (String key : new TreeSet<>(params.keySet())) {
                text.append(separator).append(key).append('=').append(params.get(key));
                separator = ", ";
            }
        }
        Log.i(TAG, text.append('}').toString());
    }

    public void setUserProperty(String name, String value) {
        if (collectionEnabled) Log.i(TAG, "user property " + name + "=" + value);
    }
}
