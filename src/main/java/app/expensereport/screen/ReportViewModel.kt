/*
 * State contract for the report screen, combining the filter UI view-model interfaces with map
 * form state and two boolean flows.
 */
package app.expensereport.screen

import app.filters.ui.ChipsViewModel
import app.filters.ui.FilterButtonViewModel
import app.filters.ui.ListViewModel
import app.filters.ui.ResultsViewModel
import app.filters.ui.SearchState
import app.filters.ui.SectionViewModel
import app.filters.ui.VisibilityViewModel
import map.model.MapState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow

internal interface ReportViewModel : SearchState, FilterButtonViewModel, VisibilityViewModel,
    ResultsViewModel, SectionViewModel, ListViewModel, ChipsViewModel {

    val formState: MapState

    /**
     * True gives ReportScreen's fragment host its width; false collapses it to zero.
     */
    val submittingState: StateFlow<Boolean>

    /**
     * Mutable, so holders can set it; ReportHeader shows progress while true.
     */
    val busyState: MutableStateFlow<Boolean>
}
