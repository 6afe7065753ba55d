/*
 * Wraps the app's default SharedPreferences in typed get, put, remove and lookup calls. Every
 * write goes through edit()...apply(), so reads see new values at once from memory while the disk
 * write happens in the background. Doubles are stored as the long bits of their value, because
 * SharedPreferences has no double type.
 */
package com.velvira.ANWBWegenwacht.data.local

import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.velvira.ANWBWegenwacht.application.WWApplication

object PrefUtils {

    /**
     * A getter, so the preferences are looked up again on each access, which requires
     * WWApplication.applicationManager to be set up before any call.
     */
    private val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(WWApplication.applicationManager.context)

    fun getString(key: String): String {
        return preferences.getString(key, "") ?: ""
    }
    fun getString(key: String, defValue: String): String {
        // With a non-null default this returns the stored string or defValue; the elvis operator
        // only applies if the platform returns null.
        return preferences.getString(key, defValue) ?: ""
    }

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return preferences.getInt(key, defaultValue)
    }

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun clearValue(key: String) {
        preferences.edit().remove(key).apply()
    }

    fun hasValue(key: String): Boolean {
        return preferences.contains(key)
    }

    fun keys(): Set<String> {
        // Includes keys of every value type, which clearValuesForPrefix filters by prefix.
        return preferences.all.keys
    }

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return preferences.getLong(key, defaultValue)
    }

    // Doubles are stored as their raw long bits
    fun getDouble(key: String, defaultValue: Double): Double {
        // The default is converted to bits as well, so a missing key converts back to exactly
        // defaultValue.
        return Double.fromBits(getLong(key, java.lang.Double.doubleToRawLongBits(defaultValue)))
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        return preferences.getFloat(key, defaultValue)
    }

    fun putDouble(key: String, value: Double) {
        putLong(key, java.lang.Double.doubleToRawLongBits(value))
    }

    fun putFloat(key: String, value: Float) {
        preferences.edit().putFloat(key, value).apply()
    }
}
