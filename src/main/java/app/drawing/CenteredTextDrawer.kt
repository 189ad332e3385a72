/*
 * Draws one text centred in the canvas's current clip bounds, shifted by offsetX and offsetY
 * pixels.
 */
package app.drawing

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

class CenteredTextDrawer(private val paint: Paint, private val text: String, private val offsetX: Int, private val offsetY: Int) :
    (Canvas) -> Unit {

    override fun invoke(canvas: Canvas) {
        val bounds: Rect = Rect().let {
            canvas.getClipBounds(it)
            it
        }
        val desiredHeight: Int = bounds.height()
        val desiredWidth: Int = bounds.width()
        // Left alignment is set because the x formula subtracts the glyph box's left itself. The
        // change stays on the shared paint afterwards.
        paint.textAlign = Paint.Align.LEFT
        // This reuses the same Rect, which now holds the glyph box relative to the text origin.
        // For a clip height of 100 and glyphs from top -30 to bottom 0, y = 15 + 50 - 0 = 65, so
        // the glyphs span 35 to 65.
        paint.getTextBounds(text, 0, text.length, bounds)
        canvas.drawText(
            text,
            desiredWidth / 2f - bounds.width() / 2f - bounds.left + offsetX,
            bounds.height() / 2f + desiredHeight / 2f - bounds.bottom + offsetY,
            paint
        )
    }
}
