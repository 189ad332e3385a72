/*
 * Lazily supplies the square marker size and a centered white text paint.
 */
package app.map.icons

import app.core2.AppGlobals
import graphics.buildPaint
import res.dimens

object IconSizes {
    val iconSize by lazy {
        dimens.dimen(AppGlobals.application, 36).toInt()
    }

    val textPaint by lazy { buildPaint(TypefaceTextPaintInit) }
}
