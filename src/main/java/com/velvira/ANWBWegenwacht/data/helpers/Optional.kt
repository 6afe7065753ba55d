package com.velvira.ANWBWegenwacht.data.helpers

/**
 * The wrapper itself is never null, even when M is nullable.
 */
data class Optional<out M>(val value: M)
