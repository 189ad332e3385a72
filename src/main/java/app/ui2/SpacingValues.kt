/*
 * Converts fixed dp spacings to whole pixels through the application context, for APIs that take
 * integer sizes. Each value is computed once by lazy on first read and reused afterwards.
 */
package app.ui2

import android.content.Context
import app.core2.AppGlobals
import app.core2.ResourceAccess
import units.dpToPixels

/**
 * Spacing values in whole pixels, each computed lazily from dp.
 */
object SpacingValues : ResourceAccess {

    override val ctx: Context
        get() = AppGlobals.application

    /**
     * toInt truncates rather than rounds, so a converted value of 3.5 pixels becomes 3.
     */
    fun toPixels(dp: Int) = AppGlobals.application.dpToPixels(dp).toInt()

    val spacing2 by lazy {
        toPixels(dp = 2)
    }

    val spacing4 by lazy {
        toPixels(dp = 4)
    }

    val spacing8 by lazy {
        toPixels(dp = 8)
    }

    val spacing12 by lazy {
        toPixels(dp = 12)
    }

    val spacing16 by lazy {
        toPixels(dp = 16)
    }

    val spacing20 by lazy {
        toPixels(dp = 20)
    }

    val spacing36 by lazy {
        toPixels(dp = 36)
    }

    val spacing44 by lazy {
        toPixels(dp = 44)
    }

    val spacing48 by lazy {
        toPixels(dp = 48)
    }

    val spacing96 by lazy {
        toPixels(dp = 96)
    }
}
