/*
 * Context shortcuts for reading string, plural and dimension resources.
 */
package app.extensions

import android.content.Context
import androidx.annotation.DimenRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * Plain lookup with no formatting.
 */
fun Context.stringOf(@StringRes resId: Int): String = getString(resId)

/**
 * All arguments are strings, spread into getString's varargs.
 */
fun Context.formattedStringOf(@StringRes resId: Int, vararg formatArgs: String): String = getString(resId, *formatArgs)

/**
 * Without format arguments the quantity itself fills the plural's placeholder.
 */
fun Context.pluralStringOf(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: String?): String =
    if (formatArgs.isEmpty()) resources.getQuantityString(resId, quantity, quantity)
    else resources.getQuantityString(resId, quantity, *formatArgs)

/**
 * getDimension returns the value in pixels for the current display metrics, as a float.
 */
fun Context.dimensionOf(@DimenRes resId: Int): Float = resources.getDimension(resId)
