/*
 * Exposes the rating list's selectable line view models as a StateFlow.
 */
package app.valroria

import app.ui.SelectableLineViewModel
import kotlinx.coroutines.flow.StateFlow

interface RatingListSource {
    val iSurfaceRemote: StateFlow<List<SelectableLineViewModel>>
}
