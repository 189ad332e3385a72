/*
 * Declares what a charge list screen reads and calls: UI state, a boolean flow, paging and
 * refresh.
 */
package chargelist

import feature.charges.detail.ChargeLineState
import kotlinx.coroutines.flow.StateFlow

interface ChargeListContract {
    val hasValueFlow: StateFlow<Boolean>
    fun loadNextPage()
    val uiState: ChargeLineState

    fun refresh()
}
