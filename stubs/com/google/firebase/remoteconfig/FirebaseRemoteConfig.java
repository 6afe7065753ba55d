/*
 * Stand-in for Firebase Remote Config (not served; needs Google Play services and Google's
 * servers). It serves the in-app defaults from the XML resource given to setDefaultsAsync, in
 * Remote Config's defaults format (defaultsMap/entry/key/value); fetchAndActivate() has no server
 * to reach, so the defaults stay the active values.
 */
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> values = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {}

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /**
     * This parses at once and returns nothing, and an unreadable resource throws
     * IllegalArgumentException, whereas the SDK applies defaults in the background and reports
     * through a returned Task.
     */
    public synchronized void setDefaultsAsync(int resourceId) {
        try (XmlResourceParser xml = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId)) {
            String element = null, key = null, value = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    element = xml.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(element)) {
                    key = xml.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(element)) {
                    value = xml.getText().trim();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(xml.getName()) && key != null) {
                        values.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    element = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read Remote Config defaults " + resourceId, e);
        }
    }

    public void fetchAndActivate() {
    }

    public synchronized String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = getString(key);
        // Only true in any case and 1 count as true here; the SDK also accepts forms such as yes
        // and on.
        return value.equalsIgnoreCase("true") || value.equals("1");
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
