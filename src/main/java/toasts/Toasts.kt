package toasts

import android.widget.Toast
import app.core2.AppGlobals

/** Short messages shown over whatever screen is up. */
object Toasts {
    fun show(text: String) = Toast.makeText(AppGlobals.application, text, Toast.LENGTH_SHORT).show()
}
