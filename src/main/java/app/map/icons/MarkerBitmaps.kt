/*
 * Builds map marker bitmaps from sizes that dimens resolves lazily on first use. loadScaledIcon
 * turns a drawable resource into a square bitmap, and the draw helpers place that bitmap inside an
 * iconWidth × iconHeight area. createLabelledBitmap stacks drawSelectionRing, a connector and a
 * small lower square, then calls the caller's drawer last.
 */
package app.map.icons

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.core2.AppGlobals
import app.drawing.CenteredTextDrawer
import app.drawing.RoundedRectDrawer
import app.drawing.createBitmap2
import app.drawing.drawRoundedRectWithBorder
import app.drawing.drawWith
import app.theme.theming
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.norvirio.android.R
import graphics.buildPaint
import res.dimens

object MarkerBitmaps {

    val iconHeight by lazy { dimens.dimen(AppGlobals.application, 36) }
    val iconWidth by lazy { dimens.dimen(AppGlobals.application, 50) }
    private val ringWidth by lazy { dimens.dimen(AppGlobals.application, 10) }
    private val gap by lazy { dimens.dimen(AppGlobals.application, 8) }
    private val smallPadding by lazy { dimens.dimen(AppGlobals.application, 6) }

    /**
     * A single Paint shared by every drawCountBadge call, which overwrites its textSize each time.
     */
    private val textPaint by lazy {
        buildPaint(TextPaintInit)
    }

    fun drawFlagIcon(canvas: Canvas, scale: Float) {
        loadScaledIcon(R.drawable.design_ic_flag_arrival, scale)?.let { drawable ->
            val cx = (iconWidth - drawable.width) * 0.5f
            val cy = (iconHeight - drawable.height) * 0.5f
            canvas.drawBitmap(drawable, cx, cy, buildPaint(FillPaintInit))
        }
    }

    fun drawCarIcon(canvas: Canvas, scale: Float) {
        loadScaledIcon(R.drawable.design_ic_car, scale)?.let { drawable ->
            val cx = (iconWidth - drawable.width) * 0.5f
            val cy = (iconHeight - drawable.height) * 0.5f
            canvas.drawBitmap(drawable, cx, cy, buildPaint(FillPaintInit))
        }
    }

    /**
     * Passes scaled and drawer to OptionalPreDrawer, which serves as the drawing callback for a
     * width × height bitmap.
     */
    fun createCanvasBitmap(scaled: Boolean, width: Int, height: Int, drawer: (Canvas) -> Unit): Bitmap {
        return createBitmap2(
            width,
            height,
            OptionalPreDrawer(drawer, scaled),
        )
    }

    // Marker body with a small ring below it.
    fun createLabelledBitmap(
        drawer: (Canvas) -> Unit,
        longtap: Boolean,
    ): Bitmap = createBitmap2(
        iconWidth.toInt(),
        (iconHeight + smallPadding + dimens.dimen(AppGlobals.application, 1) + ringWidth).toInt(),
    ) { canvas ->
        drawSelectionRing(canvas, true, longtap)
        // Drawn with gap and smallPadding at x = iconWidth/2, y = iconHeight + smallPadding,
        // between the body and the lower square.
        drawWith(
            canvas,
            RoundedRectDrawer(
                buildPaint(FillPaintInit),
                gap,
                smallPadding,
                iconWidth / 2.0f,
                iconHeight + smallPadding,
            ),
        )
        // The lower square is ringWidth on a side, and its y is the total height minus
        // ringWidth/2. If dimens gave 36, 6, 1 and 10, the bitmap is 53 tall and y is 48. Its fill
        // follows longtap, like the body does.
        drawRoundedRectWithBorder(
            canvas,
            iconWidth / 2f,
            iconHeight + smallPadding + dimens.dimen(AppGlobals.application, 1) + ringWidth - ringWidth / 2f,
            ringWidth,
            ringWidth,
            if (longtap) theming.selectedScheme().accent.base.color.toArgb() else theming.normalScheme().markerBackground.toArgb(),
            dimens.dimen(AppGlobals.application, 2),
            Color.WHITE,
            buildPaint(FillPaintInit),
        )
        // The caller's content is drawn last, so it sits above everything else.
        drawer(canvas)
    }

    fun drawCountBadge(
        canvas: Canvas,
        count: Int,
        offsetByRing: Boolean,
        drawableRes: Int,
        scale: Float,
        small: Boolean,
    ) {
        // The icon's left edge is (iconWidth − width) × 0.2 when small, e.g. (50 − 18) × 0.2 =
        // 6.4, and otherwise −iconWidth × 0.08 = −4, so part of the icon falls off the canvas. If
        // the icon fails to load, the count is still drawn.
        loadScaledIcon(drawableRes, scale)?.let { drawable ->
            val cx = if (small) {
                (iconWidth - drawable.width) * 0.2f
            } else {
                -iconWidth * 0.08f
            }
            canvas.drawBitmap(drawable, cx, (iconHeight - drawable.height) * 0.5f, buildPaint(FillPaintInit))
        }
        // Set on every call because textPaint is shared; with iconHeight 36 this gives 18 when
        // small and 25.2 otherwise.
        textPaint.textSize = iconHeight * (if (small) 0.5f else 0.7f)
        drawWith(
            canvas,
            CenteredTextDrawer(
                paint = textPaint,
                text = count.toString(),
                offsetX = (if (small) iconWidth else iconWidth).times(0.2f).toInt(),
                offsetY = if (offsetByRing) -(smallPadding + ringWidth).toInt() / 2 else 0,
            ),
        )
    }

    /**
     * Fills the whole iconWidth × iconHeight area with the selected accent color on longtap, or
     * with the normal marker background otherwise. The white border is dimen 2 wide only when
     * iconVisible.
     */
    fun drawSelectionRing(canvas: Canvas, iconVisible: Boolean, longtap: Boolean) {
        drawRoundedRectWithBorder(
            canvas,
            iconWidth / 2f,
            iconHeight / 2f,
            iconWidth,
            iconHeight,
            if (longtap) theming.selectedScheme().accent.base.color.toArgb() else theming.normalScheme().markerBackground.toArgb(),
            if (iconVisible) {
                dimens.dimen(AppGlobals.application, 2)
            } else {
                0f
            },
            Color.WHITE,
            buildPaint(FillPaintInit),
        )
    }

    /**
     * Both sides are iconHeight × scale, so results are square: 36 × 0.5 gives 18 × 18. Returns
     * null when the drawable lookup fails, and each caller here then skips drawing.
     */
    fun loadScaledIcon(iconRes: Int, scale: Float): Bitmap? {
        val drawable = ContextCompat.getDrawable(AppGlobals.application, iconRes)
        if (drawable != null) {
            return drawable.toBitmap((iconHeight * scale).toInt(), (iconHeight * scale).toInt())
        }
        return null
    }
}
