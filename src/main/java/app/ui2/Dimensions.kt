/*
 * Supplies dialog radius and spacing sizes as float pixels. Each lazy value is converted once from
 * dp on first read and then cached.
 */
package app.ui2

import android.content.Context
import app.core2.AppGlobals
import app.core2.ResourceAccess
import com.norvirio.android.R
import units.dpToPixels

internal object Dimensions : ResourceAccess {

    fun dpToPx(dp: Int): Float {
        return AppGlobals.application.dpToPixels(dp)
    }

    val dialogRadius by lazy {
        dpToPx(dp = 16)
    }

    /**
     * Unlike dialogRadius, this value comes from a dimension resource read through ctx rather than
     * from a fixed dp literal.
     */
    val radiusDialog by lazy {
        ctx.resources.getDimensionPixelSize(R.dimen.radiusDialog).toFloat()
    }

    override val ctx: Context
        get() = AppGlobals.application

    val spacing3 by lazy {
        dpToPx(dp = 3)
    }

    val spacing5 by lazy {
        dpToPx(dp = 5)
    }

    val spacing8 by lazy {
        dpToPx(dp = 8)
    }

    val spacing10 by lazy {
        dpToPx(dp = 10)
    }

    val spacing12 by lazy {
        dpToPx(dp = 12)
    }
}
