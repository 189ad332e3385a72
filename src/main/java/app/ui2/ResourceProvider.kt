/*
 * Gives the UI layer string lookup and sp-to-pixel conversion through the application context that
 * AppGlobals supplies on each read of ctx.
 */
package app.ui2

import android.content.Context
import app.core2.AppGlobals
import app.core2.ResourceAccess
import text.StatusCodes

object ResourceProvider : ResourceAccess {
    // Text sizes in pixels, created lazily and never read
    init {
        lazy { toPx(11) }
        lazy { toPx(13) }
        lazy { toPx(15) }
        lazy { toPx(17) }
        lazy { toPx(21) }
        lazy { toPx(27) }
        lazy { toPx(36) }
    }

    override val ctx: Context
        get() = AppGlobals.getApplication()

    fun getString(id: Int): String =
        StatusCodes.getString(ctx, id)

    fun string(id: Int): String = getString(id)

    /**
     * Multiplies by the display's scaledDensity, so 15 at a scaledDensity of 2.0 yields 30.0
     * pixels.
     */
    fun toPx(fontSize: Int): Float =
        fontSize * ctx.resources.displayMetrics.scaledDensity
}
