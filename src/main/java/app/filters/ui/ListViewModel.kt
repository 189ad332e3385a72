/*
 * Exposes the list button model as a StateFlow, which showList renders.
 */
package app.filters.ui

import app.ui.components3.FloatingActionButtonModel
import kotlinx.coroutines.flow.StateFlow

internal interface ListViewModel {

    val listState: StateFlow<FloatingActionButtonModel>
}
