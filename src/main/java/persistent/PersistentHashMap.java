/*
 * A hash map whose put returns a new map object instead of assigning fields. Entries sit in
 * PersistentList buckets stored in a BucketArray under the key's full hashCode, so keys with equal
 * hashes share one list. get walks a bucket comparing keys with equals. put drops any entry with
 * the same key from its bucket, prepends the new entry and adjusts count.
 */
package persistent;

public final class PersistentHashMap<K, V> {
    private static final PersistentHashMap<Object, Object> EMPTY =
            new PersistentHashMap<>(BucketArray.empty(), 0);

    private final BucketArray<PersistentList<MapEntry<K, V>>> buckets;
    private final int count;

    private PersistentHashMap(BucketArray<PersistentList<MapEntry<K, V>>> buckets, int count) {
        this.buckets = buckets;
        this.count = count;
    }

    /**
     * A missing bucket reads as the empty list, so callers never get null from here.
     */
    private PersistentList<MapEntry<K, V>> bucketAt(int key) {
        PersistentList<MapEntry<K, V>> list = buckets.get(key);
        return list == null ? PersistentList.empty() : list;
    }

    /**
     * Returns the position of the first entry whose key equals key, or -1. Stored keys are never
     * null because put calls hashCode on the key first.
     */
    private static <K, V> int indexOfKey(PersistentList<MapEntry<K, V>> list, Object key) {
        int i = 0;

        while (list != null && list.size() > 0) {
            if (list.head.key.equals(key)) {
                return i;
            }
            list = list.tail;
            ++i;
        }

        return -1;
    }

    public V get(Object key) {
        PersistentList<MapEntry<K, V>> list = bucketAt(key.hashCode());

        while (list != null && list.size() > 0) {
            MapEntry<K, V> x = list.head;

            if (x.key.equals(key)) {
                return x.value;
            }

            list = list.tail;
        }

        return null;
    }

    public PersistentHashMap<K, V> put(K key, V value) {
        int k = key.hashCode();

        PersistentList<MapEntry<K, V>> bucket = bucketAt(k);
        // Worked count: a bucket of 2 that holds key shrinks to 1 and grows back to 2, so count
        // stays the same. If the key is absent, the bucket goes from 2 to 3 and count rises by 1.
        int removed = bucket.size();

        int i = indexOfKey(bucket, key);
        if (i != -1) {
            bucket = bucket.removeAt(i);
        }

        PersistentList<MapEntry<K, V>> updated = bucket.prepend(new MapEntry<>(key, value));

        return new PersistentHashMap<>(
                buckets.put(k, updated),
                count - removed + updated.size());
    }

    private static void throwNullReturn(final int n) {
        String s;
        final Object[] array = new Object[2];
        array[0] = "kotlin/reflect/jvm/internal/pcollections/HashPMap";
        if (n != 1) {
            s = "empty";
        } else {
            s = "minus";
        }
        array[1] = s;
        s = String.format("@NotNull method %s.%s must not return null", array);
        throw new IllegalStateException(s);
    }

    @SuppressWarnings("unchecked")
    public static <K, V> PersistentHashMap<K, V> empty() {
        final PersistentHashMap<Object, Object> empty = PersistentHashMap.EMPTY;
        if (empty == null) {
            throwNullReturn(0);
        }
        return (PersistentHashMap<K, V>)(PersistentHashMap)empty;
    }
}
