/*
 * Wraps another drawer. When scaled is true, a selection ring is drawn first, so the ring sits
 * beneath the wrapped drawing.
 */
package app.map.icons

import android.graphics.Canvas

class OptionalPreDrawer(
    private val drawer: (Canvas) -> Unit,
    private val scaled: Boolean
) : (Canvas) -> Unit {
    override fun invoke(c: Canvas) {
        if (scaled) MarkerBitmaps.drawSelectionRing(c, false, true)
        drawer(c)
    }
}
