/*
 * These are Kotlin extension helpers for views: visibility, text size, marquee, size and margins,
 * rounded and pressed-state backgrounds, and click binding. ViewClickBinder mirrors each of them
 * as a @JvmStatic function for Java callers. setRoundedBackground takes colour values. The Res
 * form and setStateBackground take colour resource ids and resolve them through FontUtils. Each
 * helper writes straight to the view it is called on.
 */
package com.lorravo.androcket_extensions

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/*
 * View helpers of the maker's androcket extensions library (not published), written from the
 * app's calls: Kotlin calls them as extensions, Java as ViewClickBinder.x(view, ...).
 */

fun View.show() { visibility = View.VISIBLE }

fun View.gone() { visibility = View.GONE }

/**
 * INVISIBLE hides the view but keeps its space in the layout; gone gives that space up.
 */
fun View.invisible() { visibility = View.INVISIBLE }

/** Shown when [visible], else gone. */
fun View.setVisible(visible: Boolean) = if (visible) show() else gone()

/**
 * The size is taken in raw pixels, so pass a value already converted from dp or sp.
 */
fun TextView.setTextSizePx(size: Float) = setTextSize(TypedValue.COMPLEX_UNIT_PX, size)

/** A marquee only scrolls while the view is selected and on one line. */
fun TextView.enableMarquee() {
    isSingleLine = true
    ellipsize = TextUtils.TruncateAt.MARQUEE
    // A repeat limit of -1 keeps the marquee scrolling forever.
    marqueeRepeatLimit = -1
    isSelected = true
}

/**
 * The view must already have layout params, because a null one fails on the width write. Assigning
 * the params back makes the view request a new layout.
 */
fun View.setWidth(width: Int) { layoutParams = layoutParams.also { it.width = width } }

fun View.setHeight(height: Int) { layoutParams = layoutParams.also { it.height = height } }

/**
 * Does nothing when the layout params are not MarginLayoutParams, because the safe cast then
 * yields null.
 */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(left, top, right, bottom)
        // Assigning the params back makes the view lay itself out again with the new margins.
        layoutParams = it
    }
}

/** A background of [color] (a color, not a resource) with rounded corners and an optional border. */
fun View.setRoundedBackground(color: Int?, radius: Float, strokeColor: Int?, strokeWidth: Float?) {
    // Each call replaces the whole background with a new GradientDrawable.
    background = GradientDrawable().apply {
        // With a null colour no fill is set, so only the corners and any border show.
        color?.let { setColor(it) }
        cornerRadius = radius
        // The border is drawn only when both its colour and its width are given. The width is
        // truncated to whole pixels, so 1.8 gives 1.
        if (strokeColor != null && strokeWidth != null) setStroke(strokeWidth.toInt(), strokeColor)
    }
}

/** [setRoundedBackground] with color resources. */
fun View.setRoundedBackgroundRes(colorRes: Int?, radius: Float, strokeColorRes: Int?, strokeWidth: Float?) =
    setRoundedBackground(colorRes?.let { FontUtils.color(it) }, radius, strokeColorRes?.let { FontUtils.color(it) }, strokeWidth)

/**
 * A background of [defaultColor] that turns [pressedColor] while pressed (color resources), with
 * corner [radii] and a [borderColor] border; a [defaultDrawable] resource replaces both.
 */
fun View.setStateBackground(defaultColor: Int?, pressedColor: Int, radii: FloatArray, borderColor: Int, borderWidth: Float, defaultDrawable: Int?) {
    // A drawable resource takes precedence, and every colour, radius and border argument is then
    // ignored.
    if (defaultDrawable != null) {
        background = FontUtils.drawable(defaultDrawable)
        return
    }
    fun shape(color: Int?) = GradientDrawable().apply {
        // A null default colour gives 0, which is a fully transparent fill.
        setColor(color?.let { FontUtils.color(it) } ?: 0)
        cornerRadii = radii
        setStroke(borderWidth.toInt(), FontUtils.color(borderColor))
    }
    background = StateListDrawable().apply {
        // The pressed entry must come first, because StateListDrawable uses the first entry that
        // matches. The empty state set matches any state, so placing it first would hide the
        // pressed look.
        addState(intArrayOf(android.R.attr.state_pressed), shape(pressedColor))
        addState(intArrayOf(), shape(defaultColor))
    }
}

/** Calls [onClick] with the view on each click. */
fun <T : View> T.onClick(onClick: (T) -> Unit) = setOnClickListener { onClick(this) }

/**
 * Unlike the generic onClick, the listener receives the plain View type, not the caller's subtype.
 */
fun View.bind(onClick: (View) -> Unit) = setOnClickListener(onClick)

/**
 * These are the Java entry points. Pairs such as show and visible, gone and hide, or setVisible
 * and visibleIf call the same helper.
 */
object ViewClickBinder {
    @JvmStatic fun show(view: View) = view.show()
    @JvmStatic fun visible(view: View) = view.show()
    @JvmStatic fun gone(view: View) = view.gone()
    @JvmStatic fun hide(view: View) = view.gone()
    @JvmStatic fun invisible(view: View) = view.invisible()
    @JvmStatic fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)
    @JvmStatic fun visibleIf(view: View, visible: Boolean) = view.setVisible(visible)
    @JvmStatic fun setTextSizePx(view: TextView, size: Float) = view.setTextSizePx(size)
    @JvmStatic fun enableMarquee(view: TextView) = view.enableMarquee()
    @JvmStatic fun setWidth(view: View, width: Int) = view.setWidth(width)
    @JvmStatic fun setHeight(view: View, height: Int) = view.setHeight(height)
    @JvmStatic fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) = view.setMargins(left, top, right, bottom)
    // The float paddings are truncated to whole pixels, so 12.7 becomes 12.
    @JvmStatic fun setPadding(view: View, left: Float, top: Float, right: Float, bottom: Float) =
        view.setPadding(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
    @JvmStatic fun setOnClick(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)
    @JvmStatic fun onClick(view: View, onClick: (View) -> Unit) = view.onClick(onClick)
    @JvmStatic fun setRoundedBackground(view: View, color: Int?, radius: Float, strokeColor: Int?, strokeWidth: Float?) =
        view.setRoundedBackground(color, radius, strokeColor, strokeWidth)
    @JvmStatic fun setStateBackground(view: View, defaultColor: Int?, pressedColor: Int, radii: FloatArray, borderColor: Int, borderWidth: Float, defaultDrawable: Int?) =
        view.setStateBackground(defaultColor, pressedColor, radii, borderColor, borderWidth, defaultDrawable)
    @JvmStatic fun setRoundedBackgroundRes(view: View, colorRes: Int?, radius: Float, strokeColorRes: Int?, strokeWidth: Float?) =
        view.setRoundedBackgroundRes(colorRes, radius, strokeColorRes, strokeWidth)
}
