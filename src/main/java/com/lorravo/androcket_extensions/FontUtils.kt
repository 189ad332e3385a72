package com.lorravo.androcket_extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.core2.AppGlobals

/*
 * Resource look-ups of the maker's androcket extensions library (not published), written from the
 * app's calls. A context left out (null) means the application context. The four-argument forms
 * (id, context, mask, marker) are the `$default` forms that Java callers use for a left-out context.
 */
object FontUtils {
    private fun Context?.orApp(): Context = this ?: AppGlobals.context()

    @JvmStatic fun getColor(id: Int, context: Context?): Int = ContextCompat.getColor(context.orApp(), id)
    @JvmStatic fun getColor(id: Int, context: Context?, mask: Int, marker: Any?): Int = getColor(id, context)
    @JvmStatic @JvmName("getColor\$default") fun getColorDefault(id: Int, context: Context?, mask: Int, marker: Any?): Int = getColor(id, context)
    @JvmStatic fun color(id: Int): Int = getColor(id, null)
    @JvmStatic fun color(id: Int, context: Context?, mask: Int, marker: Any?): Int = getColor(id, context)

    @JvmStatic fun getDimension(id: Int, context: Context?): Float = context.orApp().resources.getDimension(id)
    @JvmStatic fun getDimension(id: Int): Float = getDimension(id, null)
    @JvmStatic fun getDimension(id: Int, context: Context?, mask: Int, marker: Any?): Float = getDimension(id, context)
    @JvmStatic @JvmName("getDimension\$default") fun getDimensionDefault(id: Int, context: Context?, mask: Int, marker: Any?): Float = getDimension(id, context)
    @JvmStatic fun dimension(id: Int, context: Context?, mask: Int, marker: Any?): Float = getDimension(id, context)
    @JvmStatic fun fontSize(id: Int): Float = getDimension(id)
    @JvmStatic fun size(id: Int): Float = getDimension(id)

    @JvmStatic fun getString(id: Int, context: Context?): String = context.orApp().getString(id)
    @JvmStatic fun getString(id: Int, context: Context?, mask: Int, marker: Any?): String = getString(id, context)
    @JvmStatic @JvmName("getString\$default") fun getStringDefault(id: Int, context: Context?, mask: Int, marker: Any?): String = getString(id, context)
    @JvmStatic fun formatString(id: Int, arg: String, context: Context?, mask: Int, marker: Any?): String = context.orApp().getString(id, arg)

    @JvmStatic fun getPlural(id: Int, quantity: Int, context: Context?): String = context.orApp().resources.getQuantityString(id, quantity)
    @JvmStatic @JvmName("getPlural\$default") fun getPluralDefault(id: Int, quantity: Int, context: Context?, mask: Int, marker: Any?): String = getPlural(id, quantity, context)
    @JvmStatic fun getQuantityString(id: Int, quantity: Int, context: Context?, mask: Int, marker: Any?): String = getPlural(id, quantity, context)

    @JvmStatic fun drawable(id: Int): Drawable? = ContextCompat.getDrawable(AppGlobals.context(), id)

    /** A resource id read from attributes, null when it is 0 (not set). */
    @JvmStatic fun nullIfZero(value: Int): Int? = value.takeIf { it != 0 }
    @JvmStatic fun toNullableInt(value: Int): Int? = nullIfZero(value)
    val Int.optionalRes: Int? get() = nullIfZero(this)

    @JvmStatic fun coerceAtMost(value: Float, max: Int): Float = value.coerceAtMost(max.toFloat())
}

/** The drawable of this drawable resource id. */
fun Int.toDrawable(): Drawable? = FontUtils.drawable(this)
