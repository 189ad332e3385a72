/*
 * Paints an offset copy of a bubble path behind the bubble, using the state's target. When shadows
 * are on, the copy is a shadow layer on the framework paint. Otherwise it is a solid fill shifted
 * by translating the canvas.
 */
package app.auto

import android.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import app.prireza.BubbleState

object BubbleRenderer {
    var enabled: Boolean = true
    fun DrawScope.drawBubble(
        bubbleState: BubbleState,
        frameworkPaint: Paint,
        path: Path,
        paint: androidx.compose.ui.graphics.Paint
    ) {

        val target = bubbleState.target ?: return
        val shadowEnabled = target.shadowEnabled
        val alpha = target.alpha
        val color = target.color
        // Only 20% of the x offset and 70% of the y offset are applied, so 10 px each gives a
        // shift of 2 px left and 7 px down.
        val offsetX0 = target.offsetX.toPx() * 0.2f
        val offsetY0 = target.offsetY.toPx() * 0.7f
        val borderColor = color.copy(alpha = alpha)

        if (shadowEnabled) {
            val canvas = drawContext.canvas
            val radius = target.shadowRadius.toPx()
            val transparent = color.copy(alpha = 0f)
            frameworkPaint.color = transparent.toArgb()
            frameworkPaint.setShadowLayer(radius, -offsetX0, offsetY0, borderColor.toArgb())
            canvas.drawPath(path, paint)
        } else {
            drawContext.transform.translate(-offsetX0, offsetY0)
            drawPath(path, borderColor)
            // Undo the shift so later drawing on this scope is not displaced.
            drawContext.transform.translate(offsetX0, -offsetY0)
        }
    }
}
