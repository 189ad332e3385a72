package app.filters.ui

import app.model.Chapter
import app.ui.components3.AnimatedFloatingActionButtonViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The selected pool is mutable so callers can select or clear it; the results button shows while none is.
 */
internal interface ResultsViewModel {

    val resultsFlow: StateFlow<AnimatedFloatingActionButtonViewModel>

    val expanded: MutableStateFlow<Chapter?>
}
