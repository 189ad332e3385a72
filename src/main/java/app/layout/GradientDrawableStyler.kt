/*
 * Applies the style's corner radii and a separately passed color to a GradientDrawable, ignoring
 * style.color.
 */
package app.layout

import android.graphics.drawable.GradientDrawable

internal class GradientDrawableStyler(
    private val style: BackgroundStyle,
    private val color: Int?
) : (GradientDrawable) -> Unit {

    override fun invoke(background: GradientDrawable) {
        style.radius?.also { radius ->
            background.cornerRadii = radius.radii
        }

        // A null color leaves the drawable's current color unchanged.
        color?.also(background::setColor)
    }
}
