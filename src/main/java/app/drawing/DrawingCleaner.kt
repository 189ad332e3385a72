package app.drawing

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Clears what a closing screen leaves drawn over the next one: the soft keyboard.
 */
object DrawingCleaner {
    fun release(activity: Activity) {
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
