/*
 * Holds an on/off flag that setEnabled sets and that disable or reset clears.
 */
package app.elrifen

object PropositionGate {
    private var enabled = false
    fun disable() { enabled = false }
    @Suppress("unused")
    fun reset() { disable() }
    fun setEnabled(value: Boolean) { enabled = value }
}
