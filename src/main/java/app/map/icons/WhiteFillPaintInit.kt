/*
 * Configures a given Paint in place as an anti-aliased solid white fill; PinResources.whitePaint
 * is built from it.
 */
package app.map.icons

import android.graphics.Color
import android.graphics.Paint

internal object WhiteFillPaintInit : (Paint) -> Unit {
    override fun invoke(paint: Paint) {
        paint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            color = Color.WHITE
        }
    }
}
