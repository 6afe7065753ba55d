package nl.cyrevel.common

internal abstract class QueueDispatcher {
    private var queue: MutableList<Any> = mutableListOf()
    private var consumer: (Any) -> Unit = {}
    private var closed: Boolean = false

    /**
     * Hands queued items to the consumer for as long as it is ready and items remain.
     */
    protected fun drain() {
        // Readiness is checked again before every item, so the consumer can pause the drain; items
        // leave from the head in insertion order.
        while (isReady() && queue.isNotEmpty()) {
            val item = queue.removeAt(0)
            if (closed) {
                throw NullPointerException()
            }
            consumer(item)
        }
    }

    /**
     * Is the consumer ready to receive another item?
     *
     * This is used to determine whether we can process the next item.
     */
    abstract fun isReady(): Boolean
}
