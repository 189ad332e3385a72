package app.filter.ui

import androidx.lifecycle.ViewModel
import app.cache.FiltersCache
import app.cache.MapStateStore
import app.model.FiltersState
import app.model.Vehicle
import app.model2.FilterType
import filters.domain.FiltersStore
import filters.domain.PrefsStore

/** The map filters screen's state: the route's args (savings flags, filter type, filters, vehicle) and the stores it saves to. */
class MapFiltersViewModel(
    val scrollToAndOpenSavings: Pair<*, *>,
    val data: FilterType,
    val foodsFilter: FiltersState,
    val foodsStore: FiltersStore,
    val prefsStore: PrefsStore,
    val mapStateStore: MapStateStore,
    val rentFilter: FiltersState,
    val vehicle: Vehicle,
    val cache: FiltersCache,
) : ViewModel()
