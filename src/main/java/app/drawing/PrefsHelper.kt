/*
 * Wraps SharedPreferences access for strings, ints and longs. The top-level functions and the
 * getStringPref extension all read strings through PrefsHelper.read, so a missing key gives null
 * everywhere. Each write is a single-key edit finished with apply(), which updates the in-memory
 * values at once and writes to disk in the background.
 */
package app.drawing

import android.content.SharedPreferences

/**
 * Reads and writes single values of the app's shared preferences.
 */
object PrefsHelper {
    /**
     * The null default makes a missing key come back as null, not as an empty string.
     */
    fun read(prefs: SharedPreferences, key: String): String? = prefs.getString(key, null)

    fun getString(prefs: SharedPreferences, key: String): String? = read(prefs, key)

    /**
     * Passing a null value removes the key, as Editor.putString does for null.
     */
    fun putString(prefs: SharedPreferences, key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun getInt(prefs: SharedPreferences, key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)
}

fun readString(prefs: SharedPreferences, key: String): String? = PrefsHelper.read(prefs, key)

fun writeString(prefs: SharedPreferences, key: String, value: String?) = PrefsHelper.putString(prefs, key, value)

fun SharedPreferences.getStringPref(key: String): String? = PrefsHelper.read(this, key)

/** null when the key was never written. */
fun SharedPreferences.getLongPref(key: String): Long? = if (contains(key)) getLong(key, 0L) else null

/**
 * getLongPref reports null until this has stored the key at least once.
 */
fun SharedPreferences.putPref(key: String, value: Long) = edit().putLong(key, value).apply()
