/*
 * Describes a bitmap cache keyed by MemoryCache.Key whose put2 also takes a generation number.
 */
package image.cache

import android.graphics.Bitmap

interface BitmapCache {

  operator fun get(key: MemoryCache.Key): MemoryCache.Value?

  fun trimMemory(level: Int)

  fun put2(
    key: MemoryCache.Key,
    bitmap: Bitmap,
    extras: Map<String, Any>,
    generation: Int
  )
}
