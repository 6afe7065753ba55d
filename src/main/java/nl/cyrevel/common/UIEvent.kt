/*
 * Buffers events for each observer and delivers them oldest first, only while the observer's
 * lifecycle owner is at least STARTED. Each lifecycle change on the owner drains whatever has
 * queued since the last drain. When the owner reaches DESTROYED, removeObserver is called for it
 * instead of draining.
 */
package nl.cyrevel.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Event class in UI that queues events and delivers them to lifecycle-aware observers.
 */
class UIEvent<P> {

    /**
     * Holds one listener and its pending events; subclasses decide when delivery is allowed by
     * implementing isStarted.
     */
    private abstract inner class QueuedObserver(private val listener: (P) -> Unit) {
        private val queue: MutableList<P> = ArrayList()

        private var reobserve = false

        abstract fun isStarted(): Boolean

        protected fun drainQueue() {
            // isStarted is checked before every event, so if the owner drops below STARTED
            // mid-drain the remaining events stay queued for the next state change.
            while (isStarted() && queue.isNotEmpty()) {
                // Removing from index 0 keeps delivery first in, first out.
                val event = queue.removeAt(0)
                // While reobserve stays false, each removed event goes straight to the listener.
                if (reobserve) {
                    observe(listener)
                } else {
                    listener.invoke(event)
                }
            }
        }
    }

    private inner class LifecycleOwnerObserverWrapper(private val owner: LifecycleOwner, listener: (P) -> Unit) : QueuedObserver(listener), LifecycleEventObserver {

        override fun isStarted(): Boolean {
            // True in STARTED and RESUMED, false in CREATED, INITIALIZED and DESTROYED.
            return owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // Checked against the owner's own lifecycle rather than the event, so any callback
            // after destruction leads to removal.
            if (owner.lifecycle.currentState === Lifecycle.State.DESTROYED) {
                removeObserver(owner)
            } else {
                drainQueue()
            }
        }
    }

    fun removeObserver(owner: LifecycleOwner) {
        throw NullPointerException()
    }

    fun observe(listener: (P) -> Unit) {
        throw NullPointerException()
    }
}
