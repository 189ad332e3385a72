package utils

/** How a `base.BaseActivity` lays its container in the window. */
class ScreenConfig(val fitsSystemWindows: Boolean) {
    companion object {
        /** The container stays clear of the status and navigation bars. */
        fun standard() = ScreenConfig(fitsSystemWindows = true)
    }
}
