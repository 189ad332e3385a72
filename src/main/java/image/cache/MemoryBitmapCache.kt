/*
 * Keeps weakly referenced bitmaps per key. Each key holds a list ordered by descending generation,
 * so get returns the highest-generation bitmap that is still alive. get and put2 share one call
 * counter, and every eleventh call sweeps out entries whose bitmaps were collected; trimMemory
 * also sweeps under memory pressure. The public methods synchronise on the instance, and the sweep
 * runs only from inside them.
 */
package image.cache

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import image.cache.MemoryCache.Key
import image.cache.MemoryCache.Value
import java.lang.ref.WeakReference

internal class MemoryBitmapCache : BitmapCache {

  private class CacheEntry(
    val identityHash: Int,
    val bitmapRef: WeakReference<Bitmap>,
    val extras: Map<String, Any>,
    val generation: Int
  )

  private val entries: MutableMap<Key, ArrayList<CacheEntry>> = LinkedHashMap()
  private var putCount: Int = 0

  @Synchronized
  override fun get(key: Key): Value? {
    val list = entries[key] ?: return null
    val bitmap = list.firstNotNullOfOrNull { entry ->
      entry.bitmapRef.get()?.let { Value(it, entry.extras) }
    }

    // Reads advance the counter too: it goes from 0 to 10, and the call that sees 10 sweeps and
    // resets it to 0.
    if (putCount++ >= 10) {
      evictCollected()
    }
    return bitmap
  }

  @Synchronized
  override fun trimMemory(level: Int) {
    // UI_HIDDEN is numerically above RUNNING_LOW, so it is excluded explicitly.
    if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW && level != ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
      evictCollected()
    }
  }

  @Synchronized
  override fun put2(
    key: Key,
    bitmap: Bitmap,
    extras: Map<String, Any>,
    generation: Int
  ) {
    val list = entries.getOrPut(key) { ArrayList() }
    val identityHash = System.identityHashCode(bitmap)
    val entry = CacheEntry(identityHash, WeakReference(bitmap), extras, generation)

    // Insert in descending generation order (newer/higher first)
    var inserted = false
    // Example: generations [5, 3, 1] plus a new bitmap at 3 give [5, 3 new, 3 old, 1]; at 0 it is
    // appended. Only the first entry at or below the new generation is checked for the same
    // bitmap.
    for ((i, existing) in list.withIndex()) {
      if (generation >= existing.generation) {
        if (existing.identityHash == identityHash && existing.bitmapRef.get() === bitmap) {
          // Same bitmap at same spot — replace entry
          list[i] = entry
        } else {
          // Different bitmap — insert before it
          list.add(i, entry)
        }
        inserted = true
        break
      }
    }
    if (!inserted) {
      list.add(entry)
    }

    if (putCount++ >= 10) {
      evictCollected()
    }
  }

  // Drops entries whose bitmaps have been garbage collected.
  private fun evictCollected() {
    putCount = 0
    val iterator = entries.values.iterator()
    while (iterator.hasNext()) {
      val list = iterator.next()
      if (list.size <= 1) {
        val entry = list.firstOrNull()
        if (entry?.bitmapRef?.get() == null) {
          iterator.remove()
        }
      } else {
        // Walking backwards keeps the indices not yet visited valid after removeAt.
        for (i in list.indices.reversed()) {
          if (list[i].bitmapRef.get() == null) {
            list.removeAt(i)
          }
        }
        if (list.isEmpty()) {
          iterator.remove()
        }
      }
    }
  }
}
