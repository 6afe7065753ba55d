package brareria

import brareria.a_2
import ih.n_2

class SamWithReceiverResolverCache(
    storageManager: n_2,
    samWithReceiverResolvers: Iterable<Any>
) : a_2 {
    private val resolvers = samWithReceiverResolvers
    /**
     * The cache is created once per instance from the storage manager.
     */
    private val cache = storageManager.c()
}
