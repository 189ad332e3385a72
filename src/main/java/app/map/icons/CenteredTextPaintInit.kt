/*
 * Sets up a given Paint in place for white, anti-aliased text with ordinary alpha compositing.
 */
package app.map.icons

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

internal object CenteredTextPaintInit : (Paint) -> Unit {
    override fun invoke(paint: Paint) {
        paint.apply {
            isAntiAlias = true
            color = Color.WHITE
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            // CENTER makes the x passed to drawText the horizontal middle of the text.
            textAlign = Paint.Align.CENTER
        }
    }
}
