/*
 * Draws the car icon at a factor of 0.6 when enabled, otherwise at 1.
 */
package app.map.icons

import android.graphics.Canvas

class ScaledBadgeDrawer(private val enabled: Boolean) : (Canvas) -> Unit {
    override fun invoke(c: Canvas) {
        MarkerBitmaps.drawCarIcon(c, if (enabled) 0.6f else 1f)
    }
}
