package f0

import android.graphics.drawable.GradientDrawable
import android.view.View
import app.layout.BackgroundStyle
import app.layout.GradientDrawableStyler

/**
 * The app's own view helpers that the shrinker merged under this package name.
 */
object d1_2 {
    /** Gives the view a rounded background drawn from the style. */
    fun q(view: View, style: BackgroundStyle) {
        view.background = GradientDrawable().apply(GradientDrawableStyler(style, style.color))
    }
}
