/*
 * Paints a speed badge in two steps. First drawRoundedRectWithBorder fills a rectangle the size of
 * the whole canvas, with its fill and border colours taken from resources. Then the speed, in
 * whole kilometres, is drawn centred on top. The level value sets the border width and, through
 * TextPaintSetup, the text size.
 */
package app.map.icons

import android.graphics.Canvas
import app.drawing.drawCenteredText
import app.drawing.drawRoundedRectWithBorder
import app.core2.AppGlobals
import app.result.Distance3
import com.norvirio.android.R
import graphics.buildPaint
import text.StatusCodes

class SpeedBitmapDrawer(
    private val level: Int,
    private val speed: Distance3
) : (Canvas) -> Unit {
    override fun invoke(c: Canvas) {
        val textPaint = buildPaint(TextPaintSetup(level))
        val canvasWidth = c.width.toFloat()
        val cy = c.height / 2f
        val bottom = c.height.toFloat()
        val color = StatusCodes.getColor(AppGlobals.getApplication(), R.color.dsWhite)
        // The border width is a tenth of level converted to pixels; with level 44 it is 4.4dp
        // worth of pixels.
        val borderWidth = StatusCodes.dpToPx(AppGlobals.getApplication(), level) / 10
        val borderColor = StatusCodes.getColor(AppGlobals.getApplication(), R.color.dsAmber500)
        val cornerRadius = MarkerBitmaps.iconHeight
        drawRoundedRectWithBorder(
            c,
            canvasWidth / 2f,
            cy,
            canvasWidth,
            bottom,
            color,
            borderWidth,
            borderColor,
            buildPaint(FillPaintInit)
        )
        // toInt truncates toward zero, so a value of 87.9 is shown as "87".
        drawCenteredText(c, speed.inKilometers.toInt().toString(), textPaint)
    }
}
