package res

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Resource helpers for the map drawing code: a size in dp turned into pixels for the context's
 * screen, and a colour resource read through the context's theme.
 */
object dimens {
    fun dimen(context: Context, dp: Int): Float = dp * context.resources.displayMetrics.density

    fun color(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
