package planner

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

internal class ZoomStateUpdater(private val zoomState: MutableIntState) : Function1<LayoutCoordinates, Unit> {
    // Stores the laid-out height (the lower 32 bits of the packed size).
    override fun invoke(value: LayoutCoordinates) = Unit.also { zoomState.intValue = value.size.height }
}
