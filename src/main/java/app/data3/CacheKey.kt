/*
 * Key made of a cache store, an optional name and a level. equals and hashCode use all three
 * fields, with a null name hashing as 0.
 */
package app.data3

import app.cache.CacheLevel
import app.cache.CacheStore

class CacheKey(
    val source: CacheStore,
    val name: String?,
    val kind: CacheLevel
) : Result() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey) return false
        return source == other.source && name == other.name && kind == other.kind
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + kind.hashCode()
        return result
    }
}
