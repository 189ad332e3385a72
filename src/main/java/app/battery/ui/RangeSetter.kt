/*
 * Stores each new slider range into the shared state, which triggers recomposition.
 */
package app.battery.ui

import androidx.compose.runtime.MutableState

class RangeSetter(val rangeState: MutableState<ClosedFloatingPointRange<Float>>) : (ClosedFloatingPointRange<Float>) -> Unit {
    override fun invoke(range: ClosedFloatingPointRange<Float>) {
        rangeState.value = range
    }
}
