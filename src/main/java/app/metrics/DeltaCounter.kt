/*
 * Keeps a running Int total, starting at zero, that add shifts by a signed delta.
 */
package app.metrics

data class DeltaCounter(
    var count: Int = 0
) {
    fun add(deltaCount: Int) {
        count += deltaCount
    }
}
