/*
 * Gives a view a rounded-rectangle outline sized to its background's bounds, using
 * cornerRadius.maxRadius as the corner radius, or 0 when no shape is given.
 */
package app.drawing

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import app.core2.UniformRadiusShape

class RoundedOutlineProvider(private val cornerRadius: UniformRadiusShape?) : ViewOutlineProvider() {

    private val bounds: Rect = Rect()

    override fun getOutline(view: View, outline: Outline) {
        // With no background, bounds keeps its last value (empty on first use), so the outline
        // reuses the previous size.
        view.background?.copyBounds(bounds)
        outline.setRoundRect(bounds, cornerRadius?.maxRadius ?: 0f)
    }
}
