package utils

import android.graphics.Bitmap
import android.graphics.Canvas

/** Runs [action] on each of these. */
fun <T> Iterable<T>.on(action: T.() -> Unit) = forEach(action)

/** A [width] by [height] bitmap (at least one pixel each way) drawn by [draw]. */
fun renderBitmap(width: Int, height: Int, draw: Canvas.() -> Unit): Bitmap =
    Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888).also { Canvas(it).draw() }
