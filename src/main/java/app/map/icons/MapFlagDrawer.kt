/*
 * Draws a flag count badge with the third and last boolean arguments fixed to true and the factor
 * fixed at 0.6.
 */
package app.map.icons

import android.graphics.Canvas
import com.norvirio.android.R

class MapFlagDrawer(private val level: Int) : (Canvas) -> Unit {
    override fun invoke(c: Canvas) {
        MarkerBitmaps.drawCountBadge(c, level, true, R.drawable.design_ic_flag_right, 0.6f, true)
    }
}
