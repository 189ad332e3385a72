package app.layout

import android.graphics.Insets
import layout.ColorPalette

/** A snackbar in [palette] placed by gravity [offset] inside [insets], with an optional retry action. */
fun MessageBar(duration: Int, message: String, palette: ColorPalette, offset: Int, insets: Insets?, actionText: String? = null, retryAction: (() -> Unit)? = null) =
    SnackbarMessage(duration, message, actionLabel = actionText, style = palette, actionCallback = retryAction, gravity = offset, margins = insets)
