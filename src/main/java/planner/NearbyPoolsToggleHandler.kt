/*
 * Callback that forwards each invocation to actions.onNearbyPoolsToggle and returns Unit.
 */
package planner

internal class NearbyPoolsToggleHandler(private val actions: MapViewActions) : Function0<Unit> {
    override fun invoke() = Unit.also { actions.onNearbyPoolsToggle() }
}
