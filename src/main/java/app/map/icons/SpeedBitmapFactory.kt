/*
 * Builds a square bitmap 44dp on each side and paints it with SpeedBitmapDrawer. Level is also
 * passed as 44, so the border and text scale with the bitmap size.
 */
package app.map.icons

import android.graphics.Bitmap
import app.core2.AppGlobals
import app.drawing.createBitmap2
import app.result.Distance3
import text.StatusCodes

object SpeedBitmapFactory {
    fun createSpeedBitmap(speed: Distance3): Bitmap {
        val w = StatusCodes.dpToPx(AppGlobals.getApplication(), 44).toInt()
        val h = StatusCodes.dpToPx(AppGlobals.getApplication(), 44).toInt()
        return createBitmap2(w, h, SpeedBitmapDrawer(44, speed))
    }
}
