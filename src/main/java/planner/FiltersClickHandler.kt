/*
 * Callback that forwards each invocation to actions.onFiltersClicked and returns Unit.
 */
package planner

internal class FiltersClickHandler(private val actions: MapViewActions) : Function0<Unit> {
    override fun invoke() = Unit.also { actions.onFiltersClicked() }
}
