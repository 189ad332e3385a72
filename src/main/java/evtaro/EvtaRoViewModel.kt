/*
 * Holds the state and labels EvtaRoScreen reads, with two flags for button loading.
 */
package evtaro

import kotlinx.coroutines.flow.MutableStateFlow

interface EvtaRoViewModel {
    val switchState: MutableStateFlow<Boolean>
    fun getApiLabel(): String
    fun getSwitchLabel(): String
    val resetState: MutableStateFlow<Boolean>
}
