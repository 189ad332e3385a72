package feature.charges.detail

import app.charge.ChargeLine
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the charge list screen state; filter starts empty and nothing is selected at first.
 */
class ChargeLineState {

    val charges = MutableStateFlow(emptyList<ChargeLine>())

    val loading = MutableStateFlow(false)

    val selectedItem = MutableStateFlow<HomeViewModel?>(null)

    val filter = MutableStateFlow("")
}
