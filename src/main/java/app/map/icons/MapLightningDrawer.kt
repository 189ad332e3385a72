/*
 * Draws a lightning count badge, using the plus variant when plus is set. Unlike
 * LightningIconDrawer, the third and last boolean arguments are fixed to true and the factor is
 * always 0.6.
 */
package app.map.icons

import android.graphics.Canvas
import com.norvirio.android.R

class MapLightningDrawer(
    private val level: Int,
    private val plus: Boolean
) : (Canvas) -> Unit {
    override fun invoke(c: Canvas) {
        MarkerBitmaps.drawCountBadge(
            c,
            level,
            true,
            if (plus) R.drawable.design_ic_lightning_plus else R.drawable.design_ic_lightning,
            0.6f,
            true
        )
    }
}
