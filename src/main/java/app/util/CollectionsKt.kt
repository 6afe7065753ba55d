/*
 * Small collection helpers for shaping lists and maps, plus hash containers presized to avoid
 * rehashing.
 */
package app.util

fun <T> ArrayList<T>.optimizeReadOnlyList(): List<T> {
    val size = this.size
    return when {
        size == 0 -> emptyList()
        // Two or more elements return the receiver itself, trimmed, so later changes to it show
        // through.
        size != 1 -> this.apply { trimToSize() }
        else -> listOf(single())
    }
}

fun <K> Iterable<K>.indexByElement(): Map<K, Int> {
    val map = mutableMapOf<K, Int>()

    for ((index, value) in withIndex()) {
        // A duplicate keeps its last index, so [a, b, a] maps a to 2.
        map[value] = index
    }

    return map
}

fun <T : Any> MutableCollection<in T>.addIfNotNull(value: T?) {
    if (value != null) {
        add(value)
    }
}

// Initial capacity that holds the given number of elements without rehashing.
private fun capacityFor(size: Int): Int {
    return if (size < 3) {
        3
    } else {
        // For 6 elements this gives 6 + 2 + 1 = 9.
        size + size / 3 + 1
    }
}

fun <K, V> newHashMap(size: Int): HashMap<K, V> {
    return HashMap(capacityFor(size))
}

fun <E> newHashSet(size: Int): HashSet<E> {
    return HashSet(capacityFor(size))
}

fun <E> newLinkedHashSet(size: Int): LinkedHashSet<E> {
    return LinkedHashSet(capacityFor(size))
}
