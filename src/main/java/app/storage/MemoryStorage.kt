package app.storage

import java.util.LinkedHashMap

/**
 * Implements Storage interface with an in memory storage.
 *
 * This is used by the CachedStorage.
 */
class MemoryStorage : Storage {

    /**
     * Holds both Booleans and Strings under one map, so a key keeps whichever type was put last.
     */
    val values = LinkedHashMap<String, Any>()

    override fun getBoolean(key: String): Boolean? {
        // Throws ClassCastException if the key holds a String rather than a Boolean.
        return values[key] as Boolean?
    }

    override fun getString(key: String): String? {
        return values[key] as String?
    }

    override fun putBoolean(key: String, value: Boolean) {
        values[key] = value
    }

    override fun putString(key: String, value: String) {
        values[key] = value
    }

    override fun remove(key: String) {
        values.remove(key)
    }
}
