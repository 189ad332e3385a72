/*
 * String, plural and dimension look-ups for anything that provides a Context, each delegating to
 * the app.extensions helpers. The same look-ups are offered in three forms: default methods on the
 * host, static helpers in ResourceHelpers that take the host as an argument, and companion
 * functions that take either a host or a plain Context. Several names are aliases: the instance
 * getString is getFormattedString, and the companion's getString and getStringRes both call the
 * unformatted look-up.
 */
package app.core2

import android.content.Context
import androidx.annotation.DimenRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import app.extensions.dimensionOf
import app.extensions.formattedStringOf
import app.extensions.pluralStringOf
import app.extensions.stringOf

interface ResourceAccess : ContextProvider {

    /**
     * Format arguments may be null here, unlike in the string methods below.
     */
    fun getPluralString(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: String?): String = ctx.pluralStringOf(resId, quantity, *formatArgs)

    fun getFormattedString(@StringRes resId: Int, vararg formatArgs: String): String = ctx.formattedStringOf(resId, *formatArgs)

    /**
     * Always formats, even when no arguments are given.
     */
    fun getString(@StringRes resId: Int, vararg formatArgs: String): String = getFormattedString(resId, *formatArgs)

    object ResourceHelpers {
        // toInt turns the looked-up dimension into a whole pixel count.
        @JvmStatic fun getDimenPixels(host: ResourceAccess, @DimenRes dimenRes: Int): Int = host.ctx.dimensionOf(dimenRes).toInt()

        @JvmStatic
        fun getPluralString(host: ResourceAccess, @PluralsRes resId: Int, quantity: Int?, vararg formatArgs: String?): String = host.ctx.pluralStringOf(resId, quantity!!, *formatArgs)

        @JvmStatic fun getStringRes(host: ResourceAccess, @StringRes resId: Int): String = host.ctx.stringOf(resId)

        @JvmStatic
        fun getFormattedString(host: ResourceAccess, @StringRes resId: Int, vararg formatArgs: String): String = host.ctx.formattedStringOf(resId, *formatArgs)
    }

    /** The string look-ups as the app calls them on ResourceAccess itself, from a host or a Context. */
    companion object {
        @JvmStatic fun getStringRes(host: ResourceAccess, @StringRes resId: Int): String = ResourceHelpers.getStringRes(host, resId)

        @JvmStatic fun getStringRes(context: Context, @StringRes resId: Int): String = context.stringOf(resId)

        @JvmStatic fun getString(context: Context, @StringRes resId: Int): String = context.stringOf(resId)

        @JvmStatic fun getFormattedString(context: Context, @StringRes resId: Int, vararg formatArgs: String): String = context.formattedStringOf(resId, *formatArgs)

        @JvmStatic fun getString(host: ResourceAccess, @StringRes resId: Int): String = ResourceHelpers.getStringRes(host, resId)

        /**
         * Passes no format arguments, so the plural text is used without substitution.
         */
        @JvmStatic fun getQuantityString(host: ResourceAccess, @PluralsRes resId: Int, quantity: Int): String = host.getPluralString(resId, quantity)

        /** For hosts that are both (a screen): reads through the Context. */
        @JvmStatic @JvmName("getScreenString") fun <T> getString(host: T, @StringRes resId: Int): String where T : Context, T : ResourceAccess = host.stringOf(resId)
    }
}
