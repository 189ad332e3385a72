/*
 * Gives the slide-out target offset: the content moves down by its own full height, horizontally
 * fixed.
 */
package bottomsheet

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

internal class ExitOffsetLambda : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset = IntOffset(0, size.height)

    companion object {
        val EXIT_OFFSET = ExitOffsetLambda()
    }
}
