package com.lorravo.androcket_extensions

import android.content.res.Resources

/*
 * Density conversions of the maker's androcket extensions library (not published), written from
 * the app's calls: Java calls them as DimensExtensionsKt.dpToPx(8) or DimensUtils.dpToPx(16).
 */

/** [dp] density-independent pixels in pixels of the screen. */
fun dpToPx(dp: Number): Float = dp.toFloat() * Resources.getSystem().displayMetrics.density

/** This many dp in pixels. */
val Number.dp: Float get() = dpToPx(this)

/** The size of this dimension resource in pixels. */
fun Int.toDimension(): Float = FontUtils.getDimension(this)

/** Width of the screen in pixels. */
val screenWidth: Int get() = Resources.getSystem().displayMetrics.widthPixels

object DimensUtils {
    @JvmStatic fun dpToPx(dp: Number): Float = com.lorravo.androcket_extensions.dpToPx(dp)
    @JvmStatic fun dp(dp: Number): Float = dpToPx(dp)
}
