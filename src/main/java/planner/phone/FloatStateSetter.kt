/*
 * A callback that writes each reported float straight into the given mutable float state.
 */
package planner.phone

import androidx.compose.runtime.MutableFloatState

internal class FloatStateSetter(
    private val heightState: MutableFloatState,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        heightState.floatValue = value
    }
}
