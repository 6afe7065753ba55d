package storage

import android.content.SharedPreferences

/**
 * Typed access to one SharedPreferences file. Compound values are stored by an [Adapter] as
 * several keys under their own key.
 */
class PreferencesStorage(private val preferences: SharedPreferences) {

    /** Reads and writes one kind of value, under keys that start with the value's key. */
    interface Adapter<out T> {
        fun read(key: String, preferences: PreferencesStorage, defaultValue: @UnsafeVariance T?): T?

        fun write(key: String, value: @UnsafeVariance T, preferences: PreferencesStorage)
    }

    fun <T> get(key: String, adapter: Adapter<T>, defaultValue: T?): T? = adapter.read(key, this, defaultValue)

    fun <T> put(key: String, value: T, adapter: Adapter<T>) = adapter.write(key, value, this)

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>? = preferences.getStringSet(key, defaultValue)

    fun put(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun put(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    fun put(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun putStringSet(key: String, value: Set<String>) = preferences.edit().putStringSet(key, value).apply()
}
