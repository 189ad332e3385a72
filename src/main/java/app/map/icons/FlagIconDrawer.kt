/*
 * Canvas drawer that calls MarkerBitmaps.drawCountBadge with the right-facing flag drawable and
 * the given level. The scaled flag does two things: it picks a factor of 0.6 instead of 1, and it
 * is passed on as the last argument.
 */
package app.map.icons

import android.graphics.Canvas
import com.norvirio.android.R

class FlagIconDrawer(
    private val level: Int,
    private val scaled: Boolean
) : (Canvas) -> Unit {
    override fun invoke(c: Canvas) {
        MarkerBitmaps.drawCountBadge(
            c,
            level,
            false,
            R.drawable.design_ic_flag_right,
            if (scaled) 0.6f else 1f,
            scaled
        )
    }
}
