package app.drawing

import android.app.Activity

/** Opens this screen again with the intent it was opened with, as a fresh copy once it is finished. */
fun Activity.restart() = startActivity(intent)
