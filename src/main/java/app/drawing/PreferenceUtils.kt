package app.drawing

import android.content.SharedPreferences

/** Reads and writes single values of the given preferences; getters fall back to the default. */
object PreferenceUtils {
    fun getBoolean(prefs: SharedPreferences, key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun getString(prefs: SharedPreferences, key: String): String? = prefs.getString(key, null)

    fun put(prefs: SharedPreferences, key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun put(prefs: SharedPreferences, key: String, value: String?) = prefs.edit().putString(key, value).apply()
}
