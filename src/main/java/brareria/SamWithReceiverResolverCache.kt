/*
 * Holds the given resolvers and a cache from the storage manager that can store null values, as
 * state for a SamConversionResolver.
 */
package brareria

import kotlin.reflect.jvm.internal.impl.resolve.sam.SamConversionResolver
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class SamWithReceiverResolverCache(
    storageManager: StorageManager,
    samWithReceiverResolvers: Iterable<Any>
) : SamConversionResolver {
    private val resolvers = samWithReceiverResolvers
    private val cache = storageManager.createCacheWithNullableValues<Any, Any>()
}
