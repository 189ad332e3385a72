/*
 * Appends a closed three-point outline to a caller-supplied Path. It starts at the tip (x, y),
 * adds two corners chosen by the SheetEdge, then draws a line back to the tip. Because it is a
 * (Path) -> Unit, any code taking such a lambda can run it; it adds to the Path without resetting
 * it.
 */
package app.drawing

import android.graphics.Path
import app.core2.SheetEdge

class ArrowPathBuilder(
    private val x: Float,
    private val y: Float,
    private val direction: SheetEdge,
    private val limit: Float,
    private val totalLength: Float,
    private val halfWidth: Float,
    private val verticalLength: Float
) : (Path) -> Unit {

    override fun invoke(path: Path) = path.run {
        moveTo(x, y)
        when (direction) {
            // For TOP and BOTTOM, both corners share one x, offset by limit, so the far side of
            // the shape is vertical.
            SheetEdge.TOP -> {
                lineTo(x + limit, y + totalLength)
                lineTo(x + limit, y - halfWidth)
            }
            SheetEdge.BOTTOM -> {
                lineTo(x - limit, y - totalLength)
                lineTo(x - limit, y + halfWidth)
            }
            // For LEFT, both corners sit verticalLength below the tip, halfWidth either side. For
            // example, x=10, y=10, halfWidth=4 and verticalLength=6 give corners (6,16) and
            // (14,16).
            SheetEdge.LEFT -> {
                lineTo(x - halfWidth, y + verticalLength)
                lineTo(x + halfWidth, y + verticalLength)
            }
            SheetEdge.RIGHT -> {
                lineTo(x + halfWidth, y - verticalLength)
                lineTo(x - halfWidth, y - verticalLength)
            }
        }
        lineTo(x, y)
    }
}
