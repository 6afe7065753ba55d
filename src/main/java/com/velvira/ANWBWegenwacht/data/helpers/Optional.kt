package com.velvira.ANWBWegenwacht.data.helpers

/**
 * The wrapper itself is never null, even when the value it holds is.
 */
data class Optional<out M>(val value: M?)
