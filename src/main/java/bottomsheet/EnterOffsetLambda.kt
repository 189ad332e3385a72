/*
 * Gives the slide-in start offset: directly below by the content's full height, without horizontal
 * shift.
 */
package bottomsheet

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

internal class EnterOffsetLambda : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize) = IntOffset(0, size.height)

    companion object {
        val ENTER_OFFSET = EnterOffsetLambda()
    }
}
