package app.map.icons

import android.graphics.Canvas

/** The departure's map icon: the car. */
object DepartureIcon : (Canvas) -> Unit {
    override fun invoke(canvas: Canvas) = MarkerBitmaps.drawCarIcon(canvas, 0.6f)
}

/** The arrival's map icon: the arrival flag. */
object DestinationIcon : (Canvas) -> Unit {
    override fun invoke(canvas: Canvas) = MarkerBitmaps.drawFlagIcon(canvas, 0.6f)
}
