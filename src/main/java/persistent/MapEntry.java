/*
 * Holds a key and a value in final fields. Equality and hash both depend on the key and the value,
 * and each part handles null.
 */
package persistent;

import java.io.Serializable;

final class MapEntry<K, V> implements Serializable {
    public final K key;
    public final V value;

    public MapEntry(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MapEntry)) {
            return false;
        }

        MapEntry<?, ?> that = (MapEntry<?, ?>) o;

        // A null part equals only null, and the generic types are not compared, so any two entries
        // with equal key and value match.
        return
                (this.key == null ? that.key == null : this.key.equals(that.key)) &&
                        (this.value == null ? that.value == null : this.value.equals(that.value));
    }

    @Override
    public int hashCode() {
        // Because of XOR, an entry whose key and value hash alike gets hash 0, e.g. key "a" with
        // value "a".
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
