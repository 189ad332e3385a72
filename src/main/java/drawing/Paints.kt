package drawing

import android.graphics.Paint

/** A paint set up by [init]. */
fun paint(init: Paint.() -> Unit): Paint = Paint().apply(init)
