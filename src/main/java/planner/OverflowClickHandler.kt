/*
 * Callback that forwards each invocation to actions.onOverflow and returns Unit.
 */
package planner

internal class OverflowClickHandler(private val actions: MapViewActions) : Function0<Unit> {
    override fun invoke() = Unit.also { actions.onOverflow() }
}
