package graphics

import android.graphics.Paint

/**
 * A new Paint set up by the given block.
 */
fun buildPaint(init: Paint.() -> Unit): Paint = Paint().apply(init)
