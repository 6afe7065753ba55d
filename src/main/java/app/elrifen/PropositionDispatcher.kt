/*
 * Relays each proposition to the registered listeners on the main thread. The dispatcher is itself
 * a PropositionListener.
 */
package app.elrifen

import android.os.Handler
import android.os.Looper

object PropositionDispatcher: PropositionListener {
    /**
     * Because this is a HashSet, adding a listener twice still notifies it once, in no fixed
     * order.
     */
    private val listeners = HashSet<PropositionListener>()

    fun addListener(listener: PropositionListener) { listeners.add(listener) }
    fun removeListener(listener: PropositionListener) { listeners.remove(listener) }
    fun clearListeners() = listeners.clear()
    override fun onProposition(proposition: Proposition) {
        handler.post { notifyListeners(proposition) }
    }

    private fun notifyListeners(proposition: Proposition) {
        // Iterates over a snapshot so that a listener may add or remove listeners during its
        // callback.
        for (it in listeners.toList()) { it.onProposition(proposition) }
    }

    private val handler: Handler
        get() = Handler(Looper.getMainLooper())
}
