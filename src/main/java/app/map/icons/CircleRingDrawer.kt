/*
 * Draws a white disc that fills the iconSize square, then an accent disc whose radius is
 * strokeWidth smaller, which leaves a thin white outer ring.
 */
package app.map.icons

import android.graphics.Canvas

internal object CircleRingDrawer : (Canvas) -> Unit {
    override fun invoke(canvas: Canvas) {
        canvas.drawCircle(
            PinResources.iconSize / 2.0f,
            PinResources.iconSize / 2.0f,
            PinResources.iconSize / 2.0f,
            PinResources.whitePaint,
        )
        // With iconSize 36 and strokeWidth 1, the white radius is 18 and the accent radius is 17.
        canvas.drawCircle(
            PinResources.iconSize / 2.0f,
            PinResources.iconSize / 2.0f,
            PinResources.iconSize / 2.0f - PinResources.strokeWidth,
            PinResources.accentPaint,
        )
    }
}
