package views

import android.view.View
import androidx.core.view.doOnLayout

/** Runs [action] once the view is laid out (at once if it already is), when its size is known. */
fun View.onLoaded(action: () -> Unit) = doOnLayout { action() }
