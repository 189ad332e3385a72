package evtaro

import kotlinx.coroutines.flow.MutableStateFlow as o1_2

/**
 * State and labels the API switch sheet reads; both flags drive button loaders.
 */
interface EvtaRoViewModel {
    val switchState: o1_2<Boolean>
    fun getApiLabel(): String
    fun getSwitchLabel(): String
    val resetState: o1_2<Boolean>
}
