/*
 * Downloads chapter map icons and saves them to the app cache, each as a plain bitmap and an
 * enlarged selected copy. Both copies have names that end in the current display density. Only
 * Chapter items of the given list are handled, and all others are dropped. The work runs on the IO
 * dispatcher, so the caller's thread is not blocked.
 */
package app.pool2

import android.graphics.Bitmap
import analytics.AnalyticsEvent
import app.compose.image.downloadBitmap
import app.core2.AppGlobals
import app.drawing.saveBitmapToCache
import app.icons.filenameWithExtension
import app.model.Chapter
import app.model.RouteLocation
import app.result.ImageFormat
import app.ui2.StatusBarInsets
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

abstract class GetPoolsUC : AnalyticsEvent(0) {
    /**
     * Caches the map icons of the given chapters in a background context, a plain version and a
     * 1.4 times larger selected version, both named after the screen density
     */
    suspend fun cacheIconsForKMM(routes: List<Any>) = withContext(Dispatchers.IO) {
        val chapters = routes.filterIsInstance<Chapter>()

        for (chapter in chapters) {
            val name = chapter.filenameWithExtension
            // A null name counts as not cached. Only the text after the first dash is compared, so
            // density 2.0 matches icon-2.0 but not a-icon-2.0.
            val isCached = name?.run { substringAfter("-") == AppGlobals.application.resources.displayMetrics.density.toString() } ?: false
            if (!isCached) {
                val url = chapter.iconUrl(Chapter.ImageSize.Map, ImageFormat.SVG)
                // A null download result skips this chapter, and the loop continues with the next
                // one.
                downloadBitmap(
                    url = url,
                    width = StatusBarInsets.size33,
                    height = StatusBarInsets.size36,
                    shape = null
                )?.let { bitmap ->
                    bitmap.saveBitmapToCache(
                        application = AppGlobals.application,
                        name = chapter.iconName() + "-" + AppGlobals.application.resources.displayMetrics.density
                    )
                    // Selected version
                    try {
                        // The scaled size is truncated by toInt, so a 101 pixel side becomes 141.
                        // Any failure here yields null, and then only the plain icon is saved.
                        Bitmap.createScaledBitmap(
                            bitmap,
                            (bitmap.width * 1.4).toInt(),
                            (bitmap.height * 1.4).toInt(),
                            true
                        )
                    } catch (t: Throwable) {
                        null
                    }
                        ?.saveBitmapToCache(
                            application = AppGlobals.application,
                            name = "selected-" + chapter.iconName() + "-" + AppGlobals.application.resources.displayMetrics.density
                        )
                }
            }
        }
    }
}
