package sequences

class MappingSequence<T, R>(
    private val sequence: ItemSequence<T>,
    private val transformer: (T) -> R
) : ItemSequence<R> {

    override fun iterator(): Iterator<R> {
        return object: Iterator<R> {
            private val sourceIterator = sequence.iterator()

            override fun hasNext(): Boolean {
                return sourceIterator.hasNext()
            }

            override fun next(): R {
                // The transformer runs on every next call. Results are not cached.
                return transformer(sourceIterator.next())
            }
        }
    }

    /**
     * Builds on the underlying source and transformer, not on this mapped sequence.
     */
    fun <E> flatMap(iterator: (R) -> Iterator<E>): ItemSequence<E> {
        return FlatMapSequence(this.sequence, this.transformer, iterator)
    }

}
