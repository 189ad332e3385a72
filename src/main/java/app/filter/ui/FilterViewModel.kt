/*
 * Gathers every filter-screen source and action into one view model type. FilterSheet reads title,
 * getFiltersFlow and getSaveEnabledFlow, and passes the whole object on to the filter list.
 */
package app.filter.ui

import app.valroria.FilterStateProvider
import app.valroria.PassViewModel
import app.valroria.RatingListSource
import app.valroria.ChargingPowerSource
import app.valroria.RatingTabState
import app.valroria.AmenitiesProvider
import app.valroria.ConnectorsViewModel
import app.valroria.FilterPassActions
import app.filter.options.FilterOptionsSource
import app.ui.ListEntry
import app.model.SearchFiltersModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow

interface FilterViewModel : FilterStateProvider, PassViewModel, RatingListSource, ChargingPowerSource,
    RatingTabState, AmenitiesProvider, ConnectorsViewModel, FilterPassActions, FilterOptionsSource, app.valroria.FilterViewModel {
    val isSaving: Boolean

    /**
     * Exposed as a StateFlow, so collectors always get the latest filter model at once.
     */
    val getFilterState: StateFlow<SearchFiltersModel>

    val hasChanges: Boolean

    val title: String

    /**
     * Mutable, unlike the other flows, because FilterSheet collects it as mutable state.
     */
    val getFiltersFlow: MutableStateFlow<ListEntry>

    val getSaveEnabledFlow: StateFlow<Boolean>
}
