/*
 * Layers an in-memory map over persistent storage. Reads check memory first, and on a miss they
 * copy any persistent value into memory. Writes and removals update memory and then persistence,
 * which keeps both layers in step.
 */
package app.storage

import persistence.PersistentStorage
import persistence.PersistentStorageImpl

/**
 * Implements Storage interface with a two-layer storage, first in memory and easily accessible, second in persistent
 * storage.
 */
class CachedStorage(persistent: PersistentStorageImpl) : Storage {

    val persistent: PersistentStorage = persistent

    val memory = MemoryStorage()

    override fun getBoolean(key: String): Boolean? {
        // When neither layer has the key, null is returned and nothing is cached, so each such
        // read reaches persistent storage.
        return memory.getBoolean(key) ?: persistent.getBoolean(key)?.also { memory.putBoolean(key, it) }
    }

    override fun getString(key: String): String? {
        return memory.getString(key) ?: persistent.getString(key)?.also { memory.putString(key, it) }
    }

    override fun putBoolean(key: String, value: Boolean) {
        memory.putBoolean(key, value)
        persistent.putBoolean(key, value)
    }

    override fun putString(key: String, value: String) {
        memory.putString(key, value)
        persistent.putString(key, value)
    }

    override fun remove(key: String) {
        memory.remove(key)
        persistent.remove(key)
    }

}
