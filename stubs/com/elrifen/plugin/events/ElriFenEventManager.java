/*
 * Stand-in for the personalization SDK's event manager (com.elrifen, not served): published
 * events are written to the log under the tag "ElriFen".
 */
package com.elrifen.plugin.events;

import android.util.Log;

public final class ElriFenEventManager {
    public void publish(UpdateValuesEvent event) {
        Log.i("ElriFen", "update " + event);
    }
}
