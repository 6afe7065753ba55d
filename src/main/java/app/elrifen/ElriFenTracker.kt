/*
 * Forwards analytics to the ElriFen SDK. registerEvent publishes a value, as its string form, in
 * an UpdateValuesEvent. registerScreenView resets the client's plugins, records a PAGEVIEW event
 * and then republishes the screen id under "#screenView". Both methods post their work to the main
 * looper, so the lazy client and event manager are first built on the main thread.
 */
package app.elrifen

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.elrifen.ElriFenClientFactory
import com.elrifen.plugin.events.ElriFenEventFactory
import com.elrifen.plugin.events.ElriFenEventManager
import com.elrifen.plugin.events.UpdateValuesEvent
import logging.facade.LogFacade

class ElriFenTracker(private val context: Activity): EventTracker {
    private val client by lazy { ElriFenClientFactory.getInstance(context) }
    private val eventManager by lazy(EventManagerFactory)

    override fun registerEvent(key: String, value: Any) {
        context.postToMainThread {
            // A key needs "#" plus at least one more character. "#" alone or "page" is logged and
            // dropped, while "#a" is published.
            if (key.length > 1 && key.startsWith("#")) {
                eventManager.publish(UpdateValuesEvent(key, listOf(value.toString())))
            } else {
                LogFacade.warnWith(null, "Trying to register event without proper key format ($key -> $value)")
            }
        }
    }

    override fun registerScreenView(screenId: String) {
        context.postToMainThread {
            client.destroyPlugins()
            client.createEvent("PAGEVIEW", mapOf("screenName" to screenId))
            // registerEvent posts again, so this value update runs in a later main-loop pass than
            // the PAGEVIEW event.
            registerEvent("#screenView", screenId)
        }
    }

    companion object {
        private fun ElriFenTracker.isSdkConfigured(): Boolean {
            val idOfServerUrlResource = context
                .resources
                .getIdentifier("bc_server_url", "string", context.packageName)
            // getIdentifier gives 0 when the resource is absent. Construction still succeeds, and
            // only a warning is logged.
            return idOfServerUrlResource != 0
        }
    }

    init {
        if (!isSdkConfigured()) {
            LogFacade.warnWith(null, "[WARNING] ElriFen SDK has NOT been set up correctly.")
        }
    }

    private fun Activity.postToMainThread(runnable: () -> Unit) {
        Handler(Looper.getMainLooper()).post { runnable() }
    }

    private object EventManagerFactory : () -> ElriFenEventManager {
        override fun invoke(): ElriFenEventManager {
            return ElriFenEventFactory.getInstance()
        }
    }
}
