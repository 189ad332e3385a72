package chart.bar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import app.compose.image.SerializableBitmap
import app.core2.AppGlobals
import app.drawing.toPictureModel

/**
 * A battery level drawn as a bar: [level] is the charge, as a fraction or a percentage; [charging]
 * draws the filled part in blue rather than by level (green, orange under 50 %, red under 20 %).
 */
class BarItem(val level: Float, val charging: Boolean) {
    companion object {
        /** The bar as a bitmap 48 x 20 dp: an outlined battery with its cap and its filled part. */
        fun createBarView(item: BarItem): SerializableBitmap {
            val density = AppGlobals.application.resources.displayMetrics.density
            val width = 48 * density
            val height = 20 * density
            val bitmap = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val fraction = (if (item.level > 1f) item.level / 100f else item.level).coerceIn(0f, 1f)
            val stroke = 2 * density
            val body = RectF(stroke / 2, stroke / 2, width - 4 * density, height - stroke / 2)
            val outline = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = stroke; color = Color.DKGRAY }
            val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = when {
                    item.charging -> Color.rgb(0x1E, 0x88, 0xE5)
                    fraction < 0.2f -> Color.rgb(0xE5, 0x39, 0x35)
                    fraction < 0.5f -> Color.rgb(0xFB, 0x8C, 0x00)
                    else -> Color.rgb(0x43, 0xA0, 0x47)
                }
            }
            canvas.drawRoundRect(body, 3 * density, 3 * density, outline)
            canvas.drawRect(body.left + stroke, body.top + stroke, body.left + stroke + (body.width() - 2 * stroke) * fraction, body.bottom - stroke, fill)
            canvas.drawRect(width - 4 * density, height * 0.3f, width, height * 0.7f, Paint().apply { color = Color.DKGRAY })
            return bitmap.toPictureModel()
        }
    }
}
