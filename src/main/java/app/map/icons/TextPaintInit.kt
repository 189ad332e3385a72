/*
 * Prepares a given Paint for white, anti-aliased, centered text in Inter bold. MarkerBitmaps uses
 * it for count badges and sets textSize itself on each call.
 */
package app.map.icons

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import app.ui2.InterFonts

internal object TextPaintInit : (Paint) -> Unit {
    override fun invoke(paint: Paint) {
        paint.apply {
            isAntiAlias = true
            typeface = InterFonts.interBold
            color = Color.WHITE
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            textAlign = Paint.Align.CENTER
        }
    }
}
