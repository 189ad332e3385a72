/*
 * Exposes the flows EmptyPassContent reads: read-only screen status, and the pass amount, null
 * until loaded.
 */
package emptypass

import app.model.AmountModel
import app.ui.ListEntry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface EmptyPassViewState {
    val uiState: StateFlow<ListEntry>
    val passModel: MutableStateFlow<AmountModel?>
}
