package chart.bar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import app.compose.image.SerializableBitmap

/**
 * A battery level bar: [fraction] (0 to 1) of it filled, in green while [isCharging], in blue
 * otherwise, on a light gray track.
 */
class BarItem(val fraction: Float, val isCharging: Boolean) {
    companion object {
        /** Draws [item] as a small bar image (the size of the stop rows' battery button). */
        fun createBarView(item: BarItem): SerializableBitmap {
            val bitmap = Bitmap.createBitmap(120, 48, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = 0xFFE3E8EF.toInt()
            canvas.drawRoundRect(RectF(0f, 8f, 120f, 40f), 6f, 6f, paint)
            paint.color = if (item.isCharging) 0xFF2EA44F.toInt() else 0xFF2D7FF9.toInt()
            canvas.drawRoundRect(RectF(0f, 8f, 120f * item.fraction.coerceIn(0f, 1f), 40f), 6f, 6f, paint)
            return SerializableBitmap(bitmap)
        }
    }
}
