/*
 * Lazily yields only the source elements that pass the predicate, and each iterator walks its own
 * fresh source iterator. The iterator looks one match ahead: hasNext or next pulls source items
 * until a match and caches it with state 1, or sets state 0 when the source runs out.
 */
package sequences

import java.util.NoSuchElementException

class FilteringSequence<T>(
    private val sequence: Sequence<T>,
    private val predicate: (T) -> Boolean
) : Sequence<T> {

    override fun iterator(): Iterator<T> {
        return object: Iterator<T> {

            private val sourceIterator = sequence.iterator()

            private var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
            private var nextItem: T? = null

            /**
             * For example, source 1,2,3 with an even predicate consumes 1 and 2 and caches 2;
             * after next, the following call consumes 3 and sets state 0.
             */
            private fun calcNext() {
                while (sourceIterator.hasNext()) {
                    val item = sourceIterator.next()
                    if (predicate(item)) {
                        nextItem = item
                        nextState = 1
                        return
                    }
                }
                nextState = 0
            }

            override fun hasNext(): Boolean {
                if (nextState == -1)
                    calcNext()
                return nextState == 1
            }

            override fun next(): T {
                if (nextState == -1)
                    calcNext()
                if (nextState == 0)
                    throw NoSuchElementException()
                val result = nextItem
                nextItem = null
                nextState = -1
                // The state field, not null, tells whether an item is cached, because T may itself
                // be nullable.
                return result as T
            }
        }
    }
}
