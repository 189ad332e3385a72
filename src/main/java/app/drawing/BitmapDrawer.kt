/*
 * Draws a stored bitmap with its top-left corner at (x, y) on whichever Canvas it is invoked with,
 * using no Paint.
 */
package app.drawing

import android.graphics.Bitmap
import android.graphics.Canvas

class BitmapDrawer(private val bitmap: Bitmap, private val x: Float, private val y: Float) : (Canvas) -> Unit {

    override fun invoke(canvas: Canvas) {
        canvas.drawBitmap(bitmap, x, y, null)
    }
}
