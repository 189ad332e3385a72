/*
 * Paints one circle that fills a badgeSize square, with its centre and radius all at half of
 * badgeSize, using the primary paint. The companion object is itself a drawer that forwards to one
 * shared instance, so the class name can be passed wherever a drawer is expected.
 */
package app.map.icons

import android.graphics.Canvas

class CircleIconDrawer : (Canvas) -> Unit {
    override fun invoke(c: Canvas) {
        c.drawCircle(
            BadgeResources.badgeSize / 2f,
            BadgeResources.badgeSize / 2f,
            BadgeResources.badgeSize / 2f,
            BadgeResources.primaryPaint
        )
    }

    companion object : (Canvas) -> Unit {
        val instance = CircleIconDrawer()

        override fun invoke(c: Canvas) = instance(c)
    }
}
