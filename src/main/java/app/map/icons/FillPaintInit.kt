/*
 * Makes a given Paint anti-aliased and filled, and leaves its color unchanged.
 */
package app.map.icons

import android.graphics.Paint

internal object FillPaintInit : (Paint) -> Unit {
    override fun invoke(paint: Paint) {
        paint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
        }
    }
}
