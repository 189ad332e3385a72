/*
 * Captures every argument for one StepScreens.StepCard call and replays it each time it is invoked
 * with a Composer. This lets the card be handed over wherever a two-argument function returning
 * Unit is expected.
 */
package app.roadmap

import g30.Function1
import g30.Function2
import s20.Unit
import app.route3.StationItem
import z0.Composer
import z0.updateChangedFlags
import app.planner.PlannerStepCardViewModel

class SliderContentWrapper(
    private val modifier: PlannerStepCardViewModel,
    private val state: StationItem,
    private val colors: LoginType,
    private val onValueChange: Function1<Float, Unit>,
    private val content: Function2<Composer?, Int, Unit>,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int): Unit {
        StepScreens.StepCard(
            modifier = modifier,
            progress = state,
            brush = colors,
            onProgressChanged = onValueChange,
            onAction = content,
            composer = composer,
            changedFlags = updateChangedFlags(changedFlags or 1),
            defaultFlags = defaultFlags
        )
        return Unit
    }
}
