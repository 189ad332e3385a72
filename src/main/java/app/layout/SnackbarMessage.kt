/*
 * Describes a snackbar and shows it over an activity's content view with a rounded background,
 * optional text and action colors, custom margins and an icon. show builds the Snackbar and styles
 * it. It attaches SnackbarDismissListener and SnackbarCallback, which share one boolean flag, and
 * calls show only at the end.
 */
package app.layout

import android.app.Activity
import android.graphics.Insets
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.compose.ui.graphics.toArgb

import com.norvirio.android.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

import app.core2.UniformRadiusShape


import kotlin.jvm.internal.Ref

import units.dpToPx

class SnackbarMessage(
    val duration: Int = Snackbar.LENGTH_SHORT,
    val message: String,
    val icon: Pair<Drawable, Int>? = null,
    val actionLabel: String? = null,
    val style: SnackStyle,
    val actionCallback: (() -> Unit)? = null,
    val dismissCallback: (() -> Unit)? = null,
    val shownCallback: (() -> Unit)? = null,
    val gravity: Int = Gravity.BOTTOM,
    val margins: Insets?
) {

    fun show(activity: Activity?) {
        // A null activity means nothing is shown and no error is raised.
        if (activity == null) return

        val contentView: View = activity.window.decorView.findViewById(android.R.id.content)

        // Shared between the action listener and the dismiss callback
        val menuActive = Ref.BooleanRef()
        // The flag starts true, and the listener and the callback receive this same reference, so
        // a change made by one is visible to the other.
        menuActive.element = true

        val snack = Snackbar.make(contentView, message, duration)

        // The background uses a 12 dp corner radius, converted to pixels for this context.
        ViewBackgrounds.setBackground(snack.view, BackgroundStyle(style.backgroundColor.toArgb(), UniformRadiusShape(dpToPx(contentView.context, 12))))

        // The first child is the content layout, which the color code below casts to
        // SnackbarContentLayout.
        val childAt = (snack.view as ViewGroup).getChildAt(0)
        childAt.fitsSystemWindows = false

        // Without a label no action is set, so no SnackbarDismissListener is created.
        if (actionLabel != null) snack.setAction(actionLabel, SnackbarDismissListener(menuActive, snack, this))


        if (style.textColor != null) {
            val argb = style.textColor.toArgb()
            ((snack.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(argb)
        }
        if (style.actionColor != null) {
            val argb = style.actionColor.toArgb()
            ((snack.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(argb)
        }

        // The callback is added whether or not an action exists.
        val callback = SnackbarCallback(menuActive, this)
        snack.addCallback(callback)

        val snackbarView = snack.view
        val customMargins = margins
        // Gravity and margins change only when margins are given; otherwise the default placement
        // stays.
        if (customMargins != null) {
            val layoutParams = snackbarView.layoutParams as FrameLayout.LayoutParams
            layoutParams.gravity = gravity
            // Below Q only the gravity changes. On Q and above, each side gets its inset plus 32
            // px, so a left inset of 24 gives a left margin of 56.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val padding = 32
                layoutParams.setMargins(customMargins.left + padding, customMargins.top + padding, customMargins.right + padding, customMargins.bottom + padding)
            }
            snackbarView.layoutParams = layoutParams
        }



        // Also set the tint for the icon within the action view
        val objIcon = icon
        if (objIcon != null) {

            val drawable = objIcon.first
            val iconTint = objIcon.second

            if (drawable != null) {
                // When there is an icon, this blank action replaces any label and listener set
                // earlier, and clicking it does nothing.
                snack.setAction(" ") {
                    // action do nothing
                }
                val actionView = snack.view.findViewById<TextView>(R.id.snackbar_action)
                drawable.setTint(iconTint)
                // SRC_ATOP keeps the drawable's shape and alpha and paints it in iconTint.
                drawable.setTintMode(PorterDuff.Mode.SRC_ATOP)

                // The icon sits at the start of the action text at its intrinsic size.
                actionView.setCompoundDrawablesWithIntrinsicBounds(
                    drawable,
                    null,
                    null,
                    null
                )
            }
        }

        // All styling is done before this call, so the snackbar appears already styled.
        snack.show()


    }


}
