/*
 * Gives composables the status bar height in dp and two cached integer pixel sizes. The height
 * uses the composition's current context on every call, while size33 and size36 use the
 * application context once.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.core2.AppGlobals
import app.core2.ResourceAccess
import units.dpToPixels

object StatusBarInsets : ResourceAccess {

    /** Height of the system status bar in dp, or 0 when the dimension is not defined. */
    @Composable
    fun statusBarHeight(): Float {
        // getIdentifier returns 0 when the platform defines no such dimension, which the branch
        // below turns into a height of 0.
        val id: Int = LocalContext.current.resources.getIdentifier("status_bar_height", "dimen", "android")
        val heightPx: Int = if (id > 0) {
            LocalContext.current.resources.getDimensionPixelSize(id)
        } else {
            0
        }
        // Dividing by densityDpi over 160 converts pixels to dp. For example, 72 px at 480 dpi
        // gives 72 / 3 = 24 dp.
        return heightPx / (LocalContext.current.resources.displayMetrics.densityDpi / 160f)
    }

    override val ctx: Context
        get() = AppGlobals.application

    val size33 by lazy {
        AppGlobals.application.dpToPixels(33).toInt()
    }

    val size36 by lazy {
        AppGlobals.application.dpToPixels(36).toInt()
    }
}
