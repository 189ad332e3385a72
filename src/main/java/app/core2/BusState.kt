/*
 * One shared flow holding the latest bus event, null at start.
 */
package app.core2

import kotlinx.coroutines.flow.MutableStateFlow

object BusState {
    val events = MutableStateFlow<BusEvent?>(null)
}
