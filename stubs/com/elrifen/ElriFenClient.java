/*
 * Stand-in for the personalization SDK's client (com.elrifen, not served). Only the members the
 * app calls; see ElriFenClientFactory for what the stand-in does with them.
 */
package com.elrifen;

import android.app.Activity;

import java.util.List;
import java.util.Map;

public interface ElriFenClient {
    Activity getActivity();

    void createEvent(String eventType, Map<String, String> properties);

    void destroyPlugins();

    /** A plugin the personalization server asks the client to run on a screen. */
    interface Plugin {
        void init(ElriFenClient client, InteractionContext interactionContext);

        void onLoad();

        void onDestroy();
    }

    /** The parameters and id of one interaction handed to a plugin. */
    final class InteractionContext {
        private final String interactionId;
        private final Map<String, List<String>> parameters;

        public InteractionContext(String interactionId, Map<String, List<String>> parameters) {
            this.interactionId = interactionId;
            this.parameters = parameters;
        }

        public String getInteractionId() {
            return interactionId;
        }

        public Map<String, List<String>> getParameters() {
            return parameters;
        }
    }
}
