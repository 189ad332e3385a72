/*
 * Reads screen metrics through the application-wide context: display sizes in pixels, the action
 * bar height, and whether the device counts as a tablet. Each lazy value is computed on its first
 * access and kept for the life of the process. Any later rotation therefore changes only which
 * cached value screenWidth and screenHeight choose. getScreenWidth and getScreenHeight give Java
 * callers names that do not clash with the property getters.
 */
package utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.util.TypedValue
import android.view.WindowManager
import app.core2.AppGlobals

object ScreenUtils {
    /**
     * Each of these four values is computed on its first read from the full display size, taken at
     * that moment, and is then cached.
     */
    val portraitWidth by lazy { getRealScreenSize().first }
    val landscapeWidth by lazy { getRealScreenSize().first }
    val portraitHeight by lazy { getRealScreenSize().second }
    val landscapeHeight by lazy { getRealScreenSize().second }

    private val appWidth by lazy { getScreenSize().first }
    private val orientW by lazy { getScreenSize().first }
    private val appHeight by lazy { getScreenSize().second }
    private val orientH by lazy { getScreenSize().second }

    /**
     * The theme's action bar height is converted to pixels with the current display metrics. If
     * the attribute does not resolve, the fallback of 50 is used as is, without any density
     * scaling.
     */
    val actionBarSize by lazy {
        val typedValue = TypedValue()
        if (AppGlobals.application.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            TypedValue.complexToDimensionPixelSize(typedValue.data, AppGlobals.application.resources.displayMetrics)
        } else {
            50
        }
    }

    /**
     * Returns the full display size as (width, height), including areas taken by system
     * decorations such as the navigation bar.
     */
    fun getRealScreenSize(): Pair<Int, Int> {
        val point = android.graphics.Point()
        val windowManager = AppGlobals.application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        display.getRealSize(point)
        return Pair(point.x, point.y)
    }

    /**
     * Returns the area available to the app as (width, height), which leaves out the system
     * decoration areas.
     */
    fun getScreenSize(): Pair<Int, Int> {
        val point = Point()
        val windowManager = AppGlobals.application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        display.getSize(point)
        return Pair(point.x, point.y)
    }

    /**
     * The orientation is checked on every call, and the matching cached value is returned. Any
     * orientation other than portrait, including undefined, takes the landscape value.
     */
    val screenHeight: Int
        get() = if (AppGlobals.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) portraitHeight else landscapeHeight

    val screenWidth: Int
        get() = if (AppGlobals.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) portraitWidth else landscapeWidth

    /** The app-area height in pixels, as called by the sheets (named apart from the property getter). */
    @JvmName("screenHeightPx")
    fun getScreenHeight(): Int = screenHeight

    /** The app-area width in pixels, as called by the planner's side panel. */
    @JvmName("screenWidthPx")
    fun getScreenWidth(): Int = screenWidth

    /**
     * A large screen means the same thing as a tablet here.
     */
    fun isLargeScreen() = isTablet()

    fun isPhone(): Boolean {
        return !isTablet()
    }

    fun isTablet(): Boolean {
        // Compares only Build.MODEL against one exact model string. The configuration receiver is
        // never read.
        fun Configuration.isSpecialDevice(): Boolean {
            val isMiMix3 = Build.MODEL == "Mi MIX 3"

            return isMiMix3
        }

        val configuration = AppGlobals.application.resources.configuration
        val isSpecialDevice = configuration.isSpecialDevice()

        // The model match returns false before the size tests run.
        return when {
            isSpecialDevice -> false

            else -> {
                // The mask keeps only the size bits of screenLayout, which rank small < normal <
                // large < xlarge. For example, 600dp with an xlarge layout passes, while 599dp
                // fails whatever the layout.
                configuration.smallestScreenWidthDp >= 600 && (configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
            }
        }
    }
}
