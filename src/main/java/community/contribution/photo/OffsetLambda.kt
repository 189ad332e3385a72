/*
 * Turns the swipe state's current offset into a layout offset. The lambda form of offset reads it
 * during layout, so dragging does not recompose the content.
 */
package community.contribution.photo

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

import kotlin.math.roundToInt

// Moves the content vertically with the swipe offset
@OptIn(ExperimentalMaterialApi::class)
internal class OffsetLambda(
    private val offsetState: SwipeableState<Int>,
) : (Density) -> IntOffset {
    /**
     * Rounds the float offset to whole pixels, so 12.6 becomes 13, and keeps x at 0.
     */
    override fun invoke(density: Density): IntOffset {
        return IntOffset(
            0,
            offsetState.offset.value.roundToInt(),
        )
    }
}
