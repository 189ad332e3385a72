/*
 * Configures a given Paint in place as an anti-aliased solid fill in the app's accent color.
 */
package app.map.icons

import android.graphics.Paint
import app.core2.AppGlobals
import com.norvirio.android.R
import res.dimens

internal object AccentFillPaintInit : (Paint) -> Unit {
    override fun invoke(paint: Paint) {
        paint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            // The color is looked up again on every invocation.
            color = dimens.color(AppGlobals.application, R.color.accent)
        }
    }
}
