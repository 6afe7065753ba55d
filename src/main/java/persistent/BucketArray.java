/*
 * Wraps a root node of type c_2 and forwards int-keyed get and put to it. put returns a new
 * wrapper, or this one when the root comes back as the same object.
 */
package persistent;

import persistent.c_2;

final class BucketArray<V> {
    private static final BucketArray<Object> EMPTY = new BucketArray<>(c_2.f);

    private final c_2<V> root;

    private BucketArray(c_2<V> root) {
        this.root = root;
    }

    private BucketArray<V> withRoot(c_2<V> root) {
        // An identity check, so a put that leaves the root as it was allocates no new wrapper.
        if (root == this.root) return this;
        return new BucketArray<>(root);
    }

    @SuppressWarnings("unchecked")
    public static <V> BucketArray<V> empty() {
        return (BucketArray<V>) (Object) EMPTY;
    }

    public V get(int key) {
        return root.a(key);
    }

    public BucketArray<V> put(int key, V value) {
        return withRoot(root.b(key, value));
    }
}
