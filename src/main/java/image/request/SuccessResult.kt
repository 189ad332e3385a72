/*
 * Holds the outcome of a successful image request: the drawable, its request, the data source,
 * optional memory and disk cache keys, and flags for sampling and a cached placeholder. It
 * implements a() and b() by returning the drawable and the request, and compares by all seven
 * fields.
 */
package image.request

import android.graphics.drawable.Drawable

/** The result of a successful image request. */
class SuccessResult(

    val drawable: Drawable,

    val request: z6.h_2,

    val dataSource: q6.d_2,

    val memoryCacheKey: x6.c_2.b_2?,

    val diskCacheKey: String?,

    val isSampled: Boolean,

    val isPlaceholderCached: Boolean,

) : z6.i_2() {

    override fun a(): Drawable = drawable

    override fun b(): z6.h_2 = request

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult) return false
        return drawable == other.drawable &&
            request == other.request &&
            dataSource == other.dataSource &&
            memoryCacheKey == other.memoryCacheKey &&
            diskCacheKey == other.diskCacheKey &&
            isSampled == other.isSampled &&
            isPlaceholderCached == other.isPlaceholderCached
    }

    /**
     * Folds the seven field hashes in declaration order with the multiply-by-31 scheme, using 0
     * for a null cache key, so equal results give equal hashes.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
