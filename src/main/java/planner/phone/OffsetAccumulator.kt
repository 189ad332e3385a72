/*
 * Stores each reported value plus the three fixed offsets in a float state, so 100 with offsets
 * 16, 8 and 36 stores 160.
 */
package planner.phone

import androidx.compose.runtime.MutableFloatState

internal class OffsetAccumulator(
    private val startOffset: Float,
    private val middleOffset: Float,
    private val endOffset: Float,
    private val offsetState: MutableFloatState,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        offsetState.floatValue = value + startOffset + middleOffset + endOffset
    }
}
