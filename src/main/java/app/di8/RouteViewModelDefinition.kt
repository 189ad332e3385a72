/*
 * Koin factory definition for NearbyPoolsViewModel that mixes caller-supplied values with scope
 * dependencies. The location and bottom sheet come from the parameters passed at lookup, and the
 * four other collaborators are resolved from the scope.
 */
package app.di8

import app.model.LocationModel
import app.garrotia.ToggleGarroTiaRepository
import app.pool.nearby.NearbyPoolsViewModel
import app.pool2.NearestPoolsUseCase
import app.pool2.PoolDataHolder
import app.cache.FiltersCache
import com.lorravo.feature.home.presentation.BottomSheetViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RouteViewModelDefinition: Function2<Scope, ParametersHolder, NearbyPoolsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): NearbyPoolsViewModel {
        // Positional parameters: 0 is the location, 1 the bottom sheet
        val (location: LocationModel, bottomSheet: BottomSheetViewModel) = params

        // Both positional parameters must be passed in that order, as in parametersOf(location,
        // bottomSheet), or the destructuring above fails before construction. The location becomes
        // latLng and the bottom sheet becomes homeVM.
        return NearbyPoolsViewModel(
            garroTiaUseCase = scope.get<ToggleGarroTiaRepository>(),
            poolListPresenterProvider = scope.get<NearestPoolsUseCase>(),
            garroTiaUseCaseProvider = scope.get<PoolDataHolder>(),
            filtersCache = scope.get<FiltersCache>(),
            latLng = location,
            homeVM = bottomSheet,
        )
    }
}
