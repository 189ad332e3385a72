/*
 * Draws an optional start painter and an optional end painter in the same bounds, fading the end
 * one in over durationMillis counted from the first draw. Each draw reads the uptime clock, turns
 * elapsed time into progress, and draws start and then end with split alphas. Once progress
 * reaches 1 it marks itself finished, drops start, and from then on draws only end. The alpha and
 * color filter that Compose hands in are kept in state and applied to both painters in
 * drawPainter.
 */
package app.ui.image

import android.os.SystemClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.times
import kotlin.math.max

/**
 * A [Painter] that draws two versions of the painters and crossfades between them.
 */
internal class CrossfadePainter(
    private var start: Painter?,
    private val end: Painter?,
    private val scale: ContentScale,
    private val durationMillis: Int,
    private val fadeStart: Boolean,
    private val fadeEnd: Boolean,
) : Painter() {

    /**
     * -1 means not started, so the clock starts at the first onDraw, not when the painter is
     * built.
     */
    private var startTimeMillis: Long = -1
    private var finished = false
    private val recomposeCount = mutableStateOf(0, neverEqualPolicy())
    private val alpha = mutableStateOf(1f, neverEqualPolicy())
    private val colorFilter = mutableStateOf<ColorFilter?>(null, neverEqualPolicy())

    /**
     * Returning true tells Compose this painter applies the alpha itself. The stored value scales
     * both painters' alphas in onDraw.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha.value = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter.value = colorFilter
        return true
    }

    override val intrinsicSize: Size
        get() {
            // A null painter counts as Size.Zero, which is a specified size. So once start is
            // cleared after finishing, the larger-size branch comes down to end's size.
            val startSize = start?.intrinsicSize ?: Size.Zero
            val endSize = end?.intrinsicSize ?: Size.Zero

            val hasSpecifiedStart = startSize != Size.Unspecified
            val hasSpecifiedEnd = endSize != Size.Unspecified

            return when {
                // Both painters have sizes, use the larger one.
                hasSpecifiedStart && hasSpecifiedEnd -> {
                    // Example: start 100x50 and end 80x120 give 100x120.
                    Size(
                        width = max(startSize.width, endSize.width),
                        height = max(startSize.height, endSize.height),
                    )
                }
                // Report whichever size is specified, preferring the start painter.
                fadeEnd -> {
                    when {
                        hasSpecifiedStart -> startSize
                        hasSpecifiedEnd -> endSize
                        else -> Size.Unspecified
                    }
                }
                else -> Size.Unspecified
            }
        }

    override fun DrawScope.onDraw() {
        if (finished) {
            drawPainter(end, alpha.value)
            return
        }

        val now = SystemClock.uptimeMillis()
        if (startTimeMillis == -1L) {
            startTimeMillis = now
        }

        // Compute the crossfade progress.
        val progress = ((now - startTimeMillis).toFloat() / durationMillis)
        // Example with durationMillis 300 and alpha 1: at 150 ms progress is 0.5, so end draws at
        // 0.5 and start at 0.5 with fadeStart, or at 1 without it. Past 300 ms the clamp keeps end
        // at 1 and start at 0 or 1.
        val endAlpha = alpha.value * progress.coerceIn(0f, 1f)
        val startAlpha = if (fadeStart) alpha.value - endAlpha else alpha.value
        finished = progress >= 1f

        // Draw the two painters.
        drawPainter(start, startAlpha)
        drawPainter(end, endAlpha)

        when {
            // Unset the start painter so it can be GC'd.
            finished -> start = null
            // Continue crossfading whenever the next frame happens.
            else -> recomposeCount.value++
        }
    }

    private fun DrawScope.drawPainter(painter: Painter?, alpha: Float) {
        if (painter == null || alpha <= 0f) return
        val bounds = size
        val srcSize = painter.intrinsicSize
        val colorFilter = colorFilter.value

        val dstSize = when {
            // Only scale the painter if both sizes are specified and not empty.
            srcSize == Size.Unspecified || srcSize.isEmpty() || bounds == Size.Unspecified || bounds.isEmpty() -> bounds
            else -> srcSize * scale.computeScaleFactor(srcSize, bounds)
        }

        when {
            // Do not align the painter if the bounds are undefined.
            bounds == Size.Unspecified || bounds.isEmpty() -> {
                with(painter) { draw(dstSize, alpha, colorFilter) }
            }
            else -> {
                // Centers the scaled painter: bounds 200x100 with dstSize 100x100 give dx 50 and
                // dy 0. A cropping scale can make dstSize larger than bounds, giving negative
                // insets so it overflows evenly on both sides.
                val dx = (bounds.width - dstSize.width) / 2f
                val dy = (bounds.height - dstSize.height) / 2f
                drawContext.transform.inset(left = dx, top = dy, right = dx, bottom = dy)
                with(painter) { draw(dstSize, alpha, colorFilter) }
                // Undoes the inset so the next painter and the caller draw with the original
                // transform.
                drawContext.transform.inset(left = -dx, top = -dy, right = -dx, bottom = -dy)
            }
        }
    }
}
