/*
 * Runs onSave when the keyboard reports the Done action and returns true to consume it. Any other
 * action returns false and is left unhandled.
 */
package app.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class SaveOnEditorAction(val onSave: () -> Unit) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, i: Int, event: KeyEvent?): Boolean {
        var isSaved = false
        if (i == EditorInfo.IME_ACTION_DONE) {
            onSave()
            isSaved = true
        }
        return isSaved
    }
}
