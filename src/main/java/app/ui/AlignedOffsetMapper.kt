/*
 * Maps a content size to the offset that places the content just beyond one sheet edge. Because
 * edge is fixed to BOTTOM, only the height matters: a 300×200 size yields IntOffset(0, 200).
 */
package app.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.core2.SheetEdge

// Offset that moves content of the given size fully past the edge
class AlignedOffsetMapper : Function1<IntSize, IntOffset> {
    val edge: SheetEdge = SheetEdge.BOTTOM

    override fun invoke(packed: IntSize): IntOffset {
        val (width, height) = packed
        return run {
            val offset = when (edge) {
                SheetEdge.LEFT -> IntOffset(-width.toInt(), 0)
                SheetEdge.RIGHT -> IntOffset(width.toInt(), 0)
                SheetEdge.TOP -> IntOffset(0, -height.toInt())
                SheetEdge.BOTTOM -> IntOffset(0, height.toInt())
            }
            offset
        }
    }
}
