/*
 * Clip view with four separately rounded corners, sized to the view's current bounds.
 */
package app.ui.clip

import android.content.Context
import android.graphics.Path
import android.graphics.RectF
import app.core2.FourCornerRadiusShape

class RoundedView(
    context: Context,
    val radius: FourCornerRadiusShape,
) : ClipView(context) {

    /**
     * Null until the first size change; until then the path stays empty.
     */
    private var bounds: RectF? = null

    /**
     * Each corner gets equal x and y radii, in clockwise order from top left, as addRoundRect
     * reads them.
     */
    override val path: (Path) -> Unit = { path ->
        bounds?.let { bounds ->
            path.addRoundRect(
                bounds,
                floatArrayOf(
                    radius.topLeft, radius.topLeft,
                    radius.topRight, radius.topRight,
                    radius.bottomRight, radius.bottomRight,
                    radius.bottomLeft, radius.bottomLeft,
                ),
                Path.Direction.CW
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds = RectF(0f, 0f, w.toFloat(), h.toFloat())
    }
}
