/*
 * Prepares a given Paint in place for white, anti-aliased, centered text in Inter medium;
 * PinResources.textPaint is built from it.
 */
package app.map.icons

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import app.ui2.InterFonts

internal object ClusterTextPaintInit : (Paint) -> Unit {
    override fun invoke(paint: Paint) {
        paint.apply {
            isAntiAlias = true
            typeface = InterFonts.interMedium
            color = Color.WHITE
            // SRC_OVER paints the text over existing pixels with normal alpha blending.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            textAlign = Paint.Align.CENTER
        }
    }
}
