/*
 * Dialog action that maps the recovered routes, using the saved route's type, into the shared
 * StateHolder state.
 */
package planner

import app.model.RecoveredRouteModel
import plannerresults.PlannerModifiedResult
import app.state.StateHolder
import app.util.helpers.postPrefixedEvent
import mapping.ConnectorTypeMapper

internal class MapRefreshAction(private val event: RecoveredRouteModel) : Function0<Unit> {
    override fun invoke() = Unit.also {
        StateHolder.state.value = ConnectorTypeMapper.map(event.recoveredRoutes, event.savedRoute.type)

        // Only obsolete routes also post a PlannerModifiedResult to MapFragment.
        if (event.isObsolete) {
            postPrefixedEvent("MapFragment", PlannerModifiedResult())
        }
    }
}
