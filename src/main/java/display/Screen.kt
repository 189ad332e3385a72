package display

import android.content.res.Resources

object Screen {
    /** The display width in pixels. */
    fun width(): Int = Resources.getSystem().displayMetrics.widthPixels
}
