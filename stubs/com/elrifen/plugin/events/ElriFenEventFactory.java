/*
 * Stand-in for the personalization SDK's event factory (com.elrifen, not served).
 */
package com.elrifen.plugin.events;

public final class ElriFenEventFactory {
    private static final ElriFenEventManager INSTANCE = new ElriFenEventManager();

    private ElriFenEventFactory() {}

    public static ElriFenEventManager getInstance() {
        return INSTANCE;
    }
}
