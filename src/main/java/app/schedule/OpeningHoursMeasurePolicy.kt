/*
 * Measure policy that hands measuring and placement of the tagged children to the onStart
 * delegate, together with the stored constraint set. It reads startExpanded so that the write in
 * OpeningHoursEditor invalidates the measurement.
 */
package app.schedule

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class OpeningHoursMeasurePolicy(
    private val startExpanded: MutableState<Unit>,
    private val onStart: e3.z_2,
    constraintSet: e3.r_2,
) : MeasurePolicy {
    private val onFinished: e3.k_2 = constraintSet

    override fun MeasureScope.measure(
        measurables: List<Measurable>, constraints: Constraints,
    ): MeasureResult {
        // read so that a content change triggers a new measurement
        startExpanded.value
        // The delegate's result is destructured into the layout's width and height.
        val (width, height) = onStart.m(
            constraints,
            layoutDirection,
            onFinished,
            measurables,
        )
        // Placement passes the same measurables list that was used for measuring.
        return layout(width, height) { onStart.l(this, measurables) }
    }
}
