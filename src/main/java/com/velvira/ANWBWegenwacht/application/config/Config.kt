package com.velvira.ANWBWegenwacht.application.config

/**
 * Interface describing a remote configurations service.
 */
interface Config {

    /**
     * Returns boolean value with the given [key].
     */
    fun getBoolean(key: String): Boolean

    /**
     * Returns double value with the given [key].
     */
    fun getDouble(key: String): Double

    /**
     * Returns long value with the given [key].
     */
    fun getLong(key: String): Long

    /**
     * Returns string value with the given [key].
     */
    fun getString(key: String): String

    /**
     * Returns the phone number with the given [key].
     */
    fun getPhoneNumber(key: String): String

    /**
     * Returns the url with the given [key].
     */
    fun getUrl(key: String): String

    /**
     * Returns the feedback with the given [key].
     */
    fun getFeedback(key: String): String
    
}
