/*
 * Koin module for the map filter screen. FiltersStore and PrefsStore are factories, so each get
 * builds a new instance. MapFiltersViewModel combines caller-supplied parameters with the injected
 * stores and FiltersCache.
 */
package app.di17

import app.cache.FiltersCache
import app.cache.MapStateStore
import app.filter.ui.MapFiltersViewModel
import app.model.FiltersState
import app.model.Vehicle
import app.model2.FilterType as FilterData
import app.usecases.RepositoryPair
import domain.amenities.GetAvailableAmenitiesUseCase
import filters.domain.FiltersStore
import filters.domain.PrefsStore
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val AppModule = module {

    factory {
        FiltersStore(
            repositoryPair = get<RepositoryPair>(),
            getAvailableAmenitiesUseCase = get<GetAvailableAmenitiesUseCase>(),
        )
    }

    factory {
        PrefsStore(get<FiltersCache>())
    }

    // Parameters are read by position, so callers must pass a Pair, a FilterType, the food
    // FiltersState, the rent FiltersState and a Vehicle in that order; the two FiltersState values
    // can't be told apart by type.
    viewModel { params ->
        MapFiltersViewModel(
            params.elementAt(0, Pair::class),
            data = params.elementAt(1, FilterData::class),
            foodsFilter = params.elementAt(2, FiltersState::class),
            foodsStore = get<FiltersStore>(),
            prefsStore = get<PrefsStore>(),
            mapStateStore = get<MapStateStore>(),
            rentFilter = params.elementAt(3, FiltersState::class),
            vehicle = params.elementAt(4, Vehicle::class),
            cache = get<FiltersCache>(),
        )
    }
}
