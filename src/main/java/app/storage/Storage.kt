/*
 * Key-based get, put and remove for boolean and string values; the getters are nullable.
 */
package app.storage

interface Storage {

    fun getBoolean(key: String): Boolean?

    fun getString(key: String): String?

    fun putBoolean(key: String, value: Boolean)

    fun putString(key: String, value: String)

    fun remove(key: String)
}
