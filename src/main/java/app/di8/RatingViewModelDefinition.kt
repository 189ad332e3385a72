/*
 * Koin factory definition that builds a PinnedStationsScreen from two dependencies already
 * registered in the scope, and it ignores any parameters passed.
 */
package app.di8

import app.pinned.PinnedStationsScreen
import app.garrotia.ToggleGarroTiaRepository
import app.pool2.PoolDataHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RatingViewModelDefinition: Function2<Scope, ParametersHolder, PinnedStationsScreen> {
	override fun invoke(scope: Scope, params: ParametersHolder): PinnedStationsScreen {
        // scope.get fails if PoolDataHolder or ToggleGarroTiaRepository has no definition that
        // this scope can reach.
        return PinnedStationsScreen(
            dataSource = scope.get<PoolDataHolder>(),
            useCase = scope.get<ToggleGarroTiaRepository>(),
        )
    }
}
