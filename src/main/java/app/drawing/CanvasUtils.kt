/*
 * Canvas helpers that run drawing lambdas on a given Canvas. One centres text in the clip bounds;
 * the other draws a rounded rectangle with a border.
 */
package app.drawing

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.math.min

/**
 * Invokes init on the canvas directly; it neither saves nor restores any canvas state.
 */
fun drawWith(canvas: Canvas, init: (Canvas) -> Unit) {
    init(canvas)
}

fun drawCenteredText(canvas: Canvas, text: String, paint: Paint) {
    drawWith(canvas, CenteredTextDrawer(paint, text, offsetX = 0, offsetY = 0))
}

/**
 * (x, y) is the centre of the shape. The full rect is filled with newColor, then a rect inset by
 * borderWidth is filled with innerColor, so only a borderWidth-wide ring of newColor shows. The
 * corner radius is half the shorter side: a 100×40 shape with borderWidth 2 gets radius 20 outside
 * and 18 inside. The paint's colour and style are restored afterwards.
 */
fun drawRoundedRectWithBorder(
    canvas: Canvas,
    x: Float,
    y: Float,
    width: Float,
    height: Float,
    innerColor: Int,
    borderWidth: Float,
    newColor: Int,
    paint: Paint
) = drawWith(canvas = canvas, init = {
    val previousColor: Int = paint.color
    val previousStyle: Paint.Style = paint.style
    paint.color = newColor
    paint.style = Paint.Style.FILL
    val r: Float = width / 2f
    val r1: Float = height / 2f
    val thickness: Float = min(width, height) / 2f
    it.drawRoundRect(x - r, y - r1, x + r, y + r1, thickness, thickness, paint)
    paint.color = innerColor
    it.drawRoundRect(
        x - r + borderWidth, y - r1 + borderWidth, x + r - borderWidth, y + r1 - borderWidth,
        thickness - borderWidth, thickness - borderWidth, paint
    )
    paint.color = previousColor
    paint.style = previousStyle
})
