/*
 * Pairs a visibility flow with a fixed button model; showAnimatedSheet uses both to fade that
 * button.
 */
package app.filters.ui

import app.ui.components3.SimpleFloatingActionButtonViewModel
import kotlinx.coroutines.flow.StateFlow

internal interface VisibilityViewModel {

    val visibility: StateFlow<Boolean>

    val content: SimpleFloatingActionButtonViewModel
}
