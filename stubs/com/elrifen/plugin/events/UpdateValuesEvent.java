/*
 * Stand-in for the personalization SDK's value update event (com.elrifen, not served).
 */
package com.elrifen.plugin.events;

import java.util.List;

public final class UpdateValuesEvent {
    private final String key;
    private final List<String> values;

    public UpdateValuesEvent(String key, List<String> values) {
        this.key = key;
        this.values = values;
    }

    @Override
    public String toString() {
        return key + "=" + values;
    }
}
