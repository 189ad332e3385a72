/*
 * Turns a measured size into an offset that moves content one full width or height past a sheet
 * edge, for use wherever a size-to-offset lambda is expected.
 */
package app.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.core2.SheetEdge

class DirectionalOffsetMapper : (IntSize) -> IntOffset {
    /**
     * The edge is fixed at TOP, so every call currently hits the TOP branch.
     */
    val direction = SheetEdge.TOP

    override fun invoke(targetRect: IntSize): IntOffset {
        return when (direction) {
            SheetEdge.LEFT -> IntOffset(-targetRect.width, 0)
            SheetEdge.RIGHT -> IntOffset(targetRect.width, 0)
            // For a 300x120 size this returns (0, -120).
            SheetEdge.TOP -> IntOffset(0, -targetRect.height)
            SheetEdge.BOTTOM -> IntOffset(0, targetRect.height)
        }
    }
}
