/*
 * Exposes the sections button model as a StateFlow, which showSections renders.
 */
package app.filters.ui

import app.ui.components3.FloatingActionButtonModel
import kotlinx.coroutines.flow.StateFlow

internal interface SectionViewModel {

    val sections: StateFlow<FloatingActionButtonModel>
}
