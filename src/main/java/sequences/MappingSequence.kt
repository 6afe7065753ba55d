/*
 * Lazily applies the transformer to each source element as it is iterated, with hasNext passed
 * straight to the source.
 */
package sequences

class MappingSequence<T, R>(
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R
) : Sequence<R> {

    override fun iterator(): Iterator<R> {
        return object: Iterator<R> {
            private val sourceIterator = sequence.iterator()

            override fun hasNext(): Boolean {
                return sourceIterator.hasNext()
            }

            override fun next(): R {
                return transformer(sourceIterator.next())
            }
        }
    }

    /**
     * Built on the standard map and flatMap over the source, not on this class's iterator.
     */
    fun <E> flatMap(iterator: (R) -> Iterator<E>): Sequence<E> {
        return sequence.map(transformer).flatMap { iterator(it).asSequence() }
    }

}
