/*
 * Builds a round marker icon: a white disc of IconSizes.iconSize, an inner disc in colorRes, and
 * the scaled icon centered on top.
 */
package app.map.icons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import app.drawing.createBitmap2
import com.norvirio.android.R
import graphics.buildPaint
import res.dimens
import android.graphics.Paint

// White disc with an inner disc in the given color, the icon drawn on top of it.
fun createMarkerIcon(context: Context, scale: Float, iconRes: Int, colorRes: Int): Bitmap {
    // The inner radius is iconSize / 2.5, so at 36 the outer radius is 18 and the inner one 14.4,
    // which leaves a white ring 3.6 wide.
    val bitmap = createBitmap2(
        IconSizes.iconSize,
        IconSizes.iconSize,
    ) { canvas ->
        canvas.drawCircle(
            IconSizes.iconSize / 2.0f,
            IconSizes.iconSize / 2.0f,
            IconSizes.iconSize / 2.0f,
            buildPaint {
                isAntiAlias = true
                style = Paint.Style.FILL_AND_STROKE
                color = dimens.color(context, R.color.dsWhite)
            },
        )
        canvas.drawCircle(
            IconSizes.iconSize / 2.0f,
            IconSizes.iconSize / 2.0f,
            IconSizes.iconSize / 2.5f,
            buildPaint {
                isAntiAlias = true
                style = Paint.Style.FILL_AND_STROKE
                color = dimens.color(context, colorRes)
            },
        )
    }.let { it.copy(it.config, true) }
    // The copy(..., true) above yields a mutable bitmap, which Canvas needs in order to draw into
    // it.
    val canvas = Canvas(bitmap)
    // When the drawable can't be loaded this is null, and only the two discs remain.
    val icon = MarkerBitmaps.loadScaledIcon(iconRes, scale)
    if (icon != null) {
        // With a 36-pixel bitmap and an 18-pixel icon, the icon is placed at 9, 9.
        val cx = bitmap.height.toFloat() / 2f - icon.height / 2f
        val cy = bitmap.width.toFloat() / 2f - icon.width / 2f
        canvas.drawBitmap(
            icon,
            cx,
            cy,
            buildPaint(FillPaintInit),
        )
    }
    return bitmap
}
