package app.filters.ui

import app.ui.components3.AnimatedFloatingActionButtonViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The expanded flow is mutable so callers can open or close the results panel.
 */
internal interface ResultsViewModel {

    val resultsFlow: StateFlow<AnimatedFloatingActionButtonViewModel>

    val expanded: MutableStateFlow<Boolean>
}
