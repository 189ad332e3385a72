/*
 * Exposes the plan settings screen's data as observable flows: the network lists, the selected
 * network and its info, the toggle flags, and whether saving is allowed.
 */
package app.talvevan

import app.ui.InputLabelledViewModel
import app.ui.screens.LineChipViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface PlanSettingsState {
    val networkList: StateFlow<InputLabelledViewModel>
    val limitedNetworks: StateFlow<InputLabelledViewModel>
    val isPrioritizedEnabled: StateFlow<Boolean>
    val isPassUpdated: StateFlow<Boolean>
    val selectedNetwork: StateFlow<LineChipViewModel>
    /**
     * This is the only mutable flow here, so any holder of the interface can write to it, and its
     * Any? type puts no check on what is written.
     */
    val filterState: MutableStateFlow<Any?>
    val networkInfo: StateFlow<LineChipViewModel>
    val isLimitedEnabled: StateFlow<Boolean>
    val isSaveEnabled: StateFlow<Boolean>
}
