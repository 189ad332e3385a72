/*
 * Adds a status entry flow to the shared charge-box content contract.
 */
package app.lanrilia

import chargeboxcontent.LanriLiaContentViewModel
import app.ui.ListEntry
import kotlinx.coroutines.flow.StateFlow

interface LanriLiaViewModelContract : LanriLiaContentViewModel {
    val uiState: StateFlow<ListEntry>
}
