/*
 * Holds shared singleton lambdas, so callers reuse one instance instead of allocating a new one
 * each time.
 */
package app.util

private val identity: (Any?) -> Any? = { it }
private val returnNull: (Any?) -> Any? = { null }
private val alwaysTrue: (Any?) -> Boolean = { true }
private val noOp1: (Any?) -> Unit = {}
private val noOp2: (Any?, Any?) -> Unit = { _, _ -> }
private val noOp3: (Any?, Any?, Any?) -> Unit = { _, _, _ -> }

val getNoOp3: (Any?, Any?, Any?) -> Unit
    get() = noOp3

/**
 * The unchecked cast holds because the lambda never reads its argument.
 */
fun <T> getAlwaysTrue(): (T) -> Boolean = alwaysTrue as (T) -> Boolean
