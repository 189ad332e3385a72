package planner

import e2.p_2
import z0.o1_2

internal class ZoomStateUpdater(private val zoomState: o1_2) : Function1<p_2, Unit> {
    // Stores the lower 32 bits of the packed value.
    override fun invoke(value: p_2) = Unit.also { zoomState.i(value.a().toInt()) }
}
