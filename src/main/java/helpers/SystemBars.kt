package helpers

import android.app.Activity
import app.drawing.DrawingCleaner

/**
 * Readies the window before a dialog opens over it (ConsentDialogs): the soft keyboard a form left
 * open is closed, so the dialog is not drawn under it.
 */
object SystemBars {
    fun prepare(activity: Activity) {
        DrawingCleaner.release(activity)
    }
}
