/*
 * Merges collections into an insertion-ordered set, and filters null and NONE entries out of a
 * sequence of PermissionHost values.
 */
package app.collections

import app.util.HasInternetUseCase
import ch.PermissionHost

object CollectionUtils {
    fun <T> union(holder: Collection<T>?, collection: Collection<T>): Collection<T>? {
        // An empty collection returns holder unchanged, even when holder is null.
        if (collection.isEmpty()) return holder
        if (holder == null) return collection
        // A LinkedHashSet holder is changed in place and returned; any other holder is copied
        // first, so duplicates collapse and keep their first position.
        if (holder is LinkedHashSet) {
            holder.addAll(collection)
            return holder
        }
        val lhs = LinkedHashSet(holder)
        lhs.addAll(collection)
        return lhs
    }

    fun nonDefaultScopes(scopes: Iterable<PermissionHost?>): HasInternetUseCase<PermissionHost> {
        val newScopes = HasInternetUseCase<PermissionHost>()
        for (scope in scopes) {
            // NONE is matched by identity, not equals.
            if (scope == null || scope === PermissionHost.NONE) continue
            newScopes.add(scope)
        }
        return newScopes
    }
}
