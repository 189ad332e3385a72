package app.valroria

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow as o1_2

/**
 * Event sources and compatibility flags exposed to the pass filter section.
 */
interface FilterPassActions {
    val buyPassEvents: o1_2
    val otherEvents: o1_2
    val chargemapPassCompatible: StateFlow<Boolean>
    val telreFenCompatible: StateFlow<Boolean>
}
