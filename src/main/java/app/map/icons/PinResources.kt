/*
 * Lazily resolves sizes and paints for circular pins; CircleRingDrawer reads iconSize,
 * strokeWidth, whitePaint and accentPaint.
 */
package app.map.icons

import app.core2.AppGlobals
import graphics.buildPaint
import res.dimens

internal object PinResources {
    val iconSize by lazy {
        dimens.dimen(AppGlobals.application, 36).toInt()
    }

    val strokeWidth by lazy {
        // toInt truncates, so a fractional width drops to whole pixels.
        dimens.dimen(AppGlobals.application, 1).toInt()
    }

    val accentPaint by lazy { buildPaint(AccentFillPaintInit) }

    val whitePaint by lazy { buildPaint(WhiteFillPaintInit) }

    val textPaint by lazy { buildPaint(ClusterTextPaintInit) }
}
