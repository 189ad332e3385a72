/*
 * Exposes a filter screen's pass and other-event line lists as mutable flows, plus two read-only
 * compatibility flags.
 */
package app.valroria

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.SelectableLineViewModel

interface FilterPassActions {
    val buyPassEvents: MutableStateFlow<List<SelectableLineViewModel>>
    val otherEvents: MutableStateFlow<List<SelectableLineViewModel>>
    val chargemapPassCompatible: StateFlow<Boolean>
    val telreFenCompatible: StateFlow<Boolean>
}
