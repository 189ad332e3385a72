/*
 * Draws a count badge through MarkerBitmaps.drawCountBadge with a lightning drawable, using the
 * plus variant when plus is set. The scaled flag picks a factor of 0.6 instead of 1 and is also
 * passed on as the last argument.
 */
package app.map.icons

import android.graphics.Canvas
import com.norvirio.android.R

class LightningIconDrawer(
    private val level: Int,
    private val plus: Boolean,
    private val scaled: Boolean
) : (Canvas) -> Unit {
    override fun invoke(c: Canvas) {
        MarkerBitmaps.drawCountBadge(
            c,
            level,
            false,
            if (plus) R.drawable.design_ic_lightning_plus else R.drawable.design_ic_lightning,
            if (scaled) 0.6f else 1f,
            scaled
        )
    }
}
