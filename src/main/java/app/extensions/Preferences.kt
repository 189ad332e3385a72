package app.extensions

import android.content.SharedPreferences

/** Stores [value] under [key], written to disk in the background. */
fun SharedPreferences.putInt(key: String, value: Int) = edit().putInt(key, value).apply()
