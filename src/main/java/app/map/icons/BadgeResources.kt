/*
 * Lazily resolves a badge size and two shared paints, built from the primary-fill and
 * centered-text initializers, on first access.
 */
package app.map.icons

import app.core2.AppGlobals
import graphics.buildPaint
import res.dimens

internal object BadgeResources {
    val badgeSize by lazy {
        dimens.dimen(AppGlobals.application, 24).toInt()
    }

    val primaryPaint by lazy { buildPaint(PrimaryFillPaintInit) }

    val centeredTextPaint by lazy { buildPaint(CenteredTextPaintInit) }
}
