/*
 * Stand-in for the personalization SDK's client factory (com.elrifen, not served). There is no
 * personalization server here: events are written to the log under the tag "ElriFen" and no
 * server-side plugins are started.
 */
package com.elrifen;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public final class ElriFenClientFactory {
    private ElriFenClientFactory() {}

    public static ElriFenClient getInstance(final Activity activity) {
        return new ElriFenClient() {
            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public void createEvent(String eventType, Map<String, String> properties) {
                Log.i("ElriFen", "event " + eventType + " " + properties);
            }

            @Override
            public void destroyPlugins() {
            }
        };
    }
}
