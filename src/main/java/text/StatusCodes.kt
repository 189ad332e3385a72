/*
 * Thin wrappers over a context's resources: strings, styled text, plurals, formatted strings,
 * colours and dp conversion. Each one passes straight through to the matching Android call.
 */
package text

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** Resource look-ups that the app calls as StatusCodes.x(context, R.string.y, ...). */
object StatusCodes {
    fun string(context: Context, @StringRes resId: Int): String = context.getString(resId)

    fun getString(context: Context, @StringRes resId: Int): String = context.getString(resId)

    /**
     * The quantity only picks the plural form. No format arguments are passed.
     */
    fun plural(context: Context, @PluralsRes resId: Int, quantity: Int): String = context.resources.getQuantityString(resId, quantity)

    fun getText(context: Context, @StringRes resId: Int): CharSequence = context.getText(resId)

    fun formatString(context: Context, @StringRes resId: Int, vararg args: Any?): String = context.getString(resId, *args)

    fun getFormatted(context: Context, @StringRes resId: Int, vararg args: Any?): String = context.getString(resId, *args)

    fun getColor(context: Context, @ColorRes resId: Int): Int = ContextCompat.getColor(context, resId)

    /**
     * Multiplies by the display density, so on a density of 2.0, 8 dp gives 16.0 px.
     */
    fun dpToPx(context: Context, dp: Int): Float = dp * context.resources.displayMetrics.density
}
