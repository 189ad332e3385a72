/*
 * Draws the car icon at a fixed factor of 0.6; the companion holds one shared instance.
 */
package app.map.icons

import android.graphics.Canvas

class MapBadgeDrawer : (Canvas) -> Unit {
    override fun invoke(c: Canvas) {
        MarkerBitmaps.drawCarIcon(c, 0.6f)
    }

    companion object {
        val instance = MapBadgeDrawer()
    }
}
