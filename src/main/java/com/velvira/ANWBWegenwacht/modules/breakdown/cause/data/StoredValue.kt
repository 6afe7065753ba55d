/*
 * Wraps an answer value of any type; this package stores Boolean, Int and String values in it.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.data

data class StoredValue(val value: Any)
