/*
 * Exposes the chips button model as a StateFlow, which showChips renders.
 */
package app.filters.ui

import app.ui.components3.FloatingActionButtonModel
import kotlinx.coroutines.flow.StateFlow

internal interface ChipsViewModel {

    val chips: StateFlow<FloatingActionButtonModel>
}
