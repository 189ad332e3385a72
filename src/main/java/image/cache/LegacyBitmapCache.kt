/*
 * Describes the same bitmap cache, storing entries without a generation argument.
 */
package image.cache

import android.graphics.Bitmap

interface LegacyBitmapCache {

  operator fun get(key: MemoryCache.Key): MemoryCache.Value?

  fun trimMemory(level: Int)

  fun put(
    key: MemoryCache.Key,
    bitmap: Bitmap,
    extras: Map<String, Any>
  )
}
