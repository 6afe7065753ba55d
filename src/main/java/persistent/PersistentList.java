/*
 * A singly linked list of cells, each holding its head, its tail and the size from that cell on.
 * The shared empty cell ends every list. prepend and removeAt return new lists that reuse the
 * untouched tail cells instead of copying them. Index access walks the chain through nodeAt and an
 * iterator, so it costs time in proportion to the index.
 */
package persistent;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class PersistentList<E> implements Iterable<E> {
    private static final PersistentList<Object> EMPTY = new PersistentList<>();

    final E head;
    final PersistentList<E> tail;
    /**
     * This is 0 only for the empty cell, whose head and tail are null.
     */
    private final int count;

    private PersistentList() {
        this.count = 0;
        this.head = null;
        this.tail = null;
    }

    private PersistentList<E> removeElement(Object obj) {
        if (count == 0) {
            return this;
        } else if (head.equals(obj)) {
            return tail;
        }

        PersistentList<E> updated = tail.removeElement(obj);

        // If nothing was removed further down, this cell is returned so an unchanged list keeps
        // its identity. Otherwise only this cell is copied onto the new tail.
        if (updated == tail) {
            return this;
        } else {
            return new PersistentList<>(head, updated);
        }
    }

    private PersistentList<E> nodeAt(int i) {
        // i may equal count, which lands on the empty end cell.
        if (i < 0 || i > count) throw new IndexOutOfBoundsException();
        if (i == 0) return this;
        return tail.nodeAt(i - 1);
    }

    public E get(int index) {
        if (index < 0 || index >= count) throw new IndexOutOfBoundsException();

        try {
            return iteratorFrom(index).next();
        }
        catch (NoSuchElementException e) {
            throw new IndexOutOfBoundsException("Index: " + index);
        }
    }

    private PersistentList(E head, PersistentList<E> tail) {
        this.head = head;
        this.tail = tail;
        this.count = tail.count + 1;
    }

    @SuppressWarnings("unchecked")
    public static <E> PersistentList<E> empty() {
        return (PersistentList<E>) (Object) EMPTY;
    }

    private Iterator<E> iteratorFrom(int i) {
        return new PersistentListIterator<>(nodeAt(i));
    }

    @Override
    public Iterator<E> iterator() {
        return iteratorFrom(0);
    }

    public PersistentList<E> removeAt(int index) {
        // Removes the first element equal to the one at index. In PersistentHashMap that is always
        // the cell at index, because earlier entries in a bucket have different keys.
        return removeElement(get(index));
    }

    public int size() {
        return count;
    }

    public PersistentList<E> prepend(E obj) {
        return new PersistentList<>(obj, this);
    }

    private static class PersistentListIterator<E> implements Iterator<E> {
        private PersistentList<E> node;

        public PersistentListIterator(PersistentList<E> node) {
            this.node = node;
        }

        @Override
        public E next() {
            PersistentList<E> tmp = node;
            E value = tmp.head;
            node = tmp.tail;
            return value;
        }

        @Override
        public boolean hasNext() {
            return node.count > 0;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
