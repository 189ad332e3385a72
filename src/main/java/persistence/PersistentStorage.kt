package persistence

import android.content.SharedPreferences
import app.storage.Storage

/** The layer of CachedStorage that outlives the process. */
interface PersistentStorage : Storage

/** PersistentStorage kept in the app's SharedPreferences; getters return null for absent keys. */
class PersistentStorageImpl(private val preferences: SharedPreferences) : PersistentStorage {

    override fun getBoolean(key: String): Boolean? = if (preferences.contains(key)) preferences.getBoolean(key, false) else null

    override fun getString(key: String): String? = preferences.getString(key, null)

    override fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    override fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    override fun remove(key: String) = preferences.edit().remove(key).apply()
}
