package app.drawing

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

/** Draws a [width] × [height] rectangle with rounded corners, centred on [centerX], its bottom at [bottom]. */
class RoundedRectDrawer(
    private val paint: Paint,
    private val width: Float,
    private val height: Float,
    private val centerX: Float,
    private val bottom: Float,
) : (Canvas) -> Unit {
    override fun invoke(canvas: Canvas) {
        val rect = RectF(centerX - width / 2f, bottom - height, centerX + width / 2f, bottom)
        canvas.drawRoundRect(rect, width / 4f, width / 4f, paint)
    }
}
