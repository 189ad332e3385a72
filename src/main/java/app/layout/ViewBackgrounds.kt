package app.layout

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * The app's own view helpers.
 */
object ViewBackgrounds {
    /** Gives the view a rounded background drawn from the style. */
    fun setBackground(view: View, style: BackgroundStyle) {
        view.background = GradientDrawable().apply(GradientDrawableStyler(style, style.color))
    }
}
