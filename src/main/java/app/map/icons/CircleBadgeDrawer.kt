package app.map.icons

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat

/** Fills a circle of the given colour resource, centred in the canvas and as large as it fits. */
class CircleBadgeDrawer(private val context: Context, private val colorRes: Int) : (Canvas) -> Unit {
    override fun invoke(c: Canvas) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, colorRes) }
        c.drawCircle(c.width / 2f, c.height / 2f, minOf(c.width, c.height) / 2f, paint)
    }
}
