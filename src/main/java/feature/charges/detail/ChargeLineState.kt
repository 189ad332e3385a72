/*
 * Holds the charge line screen's observable state as separate flows, and status is only another
 * name for the same selectedItem flow.
 */
package feature.charges.detail

import app.charge.ChargeGroupModel
import kotlinx.coroutines.flow.MutableStateFlow

class ChargeLineState {

    val charges = MutableStateFlow(emptyList<ChargeGroupModel>())

    val loading = MutableStateFlow(false)

    val selectedItem = MutableStateFlow<LoadState?>(null)

    val status get() = selectedItem

    val filter = MutableStateFlow("")
}
