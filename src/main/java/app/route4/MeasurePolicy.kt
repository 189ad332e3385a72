package app.route4

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Measure policy for a layout without children: it takes the fixed constraint size, or zero.
 */
object EmptyLayoutMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Only an exact width (min equal to max) is kept. For example, 50..50 gives 50, while
        // 0..100 collapses to 0.
        val width = if (constraints.hasFixedWidth) {
            constraints.minWidth
        } else {
            0
        }
        val height = if (constraints.hasFixedHeight) {
            constraints.minHeight
        } else {
            0
        }

        // measurables are never measured or placed, so any children would not appear.
        return layout(width, height) {
            /* No children to position */
        }
    }
}
