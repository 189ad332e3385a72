/*
 * On commit, sends the slider's rounded integer bounds to the listener, lower first.
 */
package app.battery.ui

import androidx.compose.runtime.MutableState
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class RangeCommitAction(val viewModel: PositionListener, val rangeState: MutableState<ClosedFloatingPointRange<Float>>) : () -> Unit {
    override fun invoke() {
        val range = rangeState.value
        // Ordering and rounding the ends turns 79.6..20.2 into 20 and 80.
        val intMin = min(range.endInclusive, range.start).roundToInt()
        val intMax = max(range.endInclusive, range.start).roundToInt()
        viewModel.onBatteryLevelsChanged(intMin, intMax)
    }

}
