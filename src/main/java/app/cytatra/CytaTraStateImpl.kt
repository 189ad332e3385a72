package app.cytatra

import app.dialogs.DialogComposeView
import app.evrero.EditViewModel
import app.model2.groupSchedules
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The information step's values, seeded from the edited pool: emailState is the always-open flag,
 * networksRaw the grouped schedules, websiteRaw the network, freeFlagRaw the free-parking flag and
 * selectedNetworkState the reservation option.
 */
class CytaTraStateImpl(editVM: EditViewModel) : DialogComposeView() {
    private val pool = editVM.resolvePool()
    val emailState = MutableStateFlow(pool.isAlwaysOpen)
    val networksRaw = MutableStateFlow(pool.schedules.groupSchedules())
    val descriptionRaw = MutableStateFlow(pool.description)
    val websiteRaw = MutableStateFlow(pool.network)
    val freeFlagRaw = MutableStateFlow(pool.isParkingFree)
    val selectedNetworkState = MutableStateFlow(pool.reservationOption)
}
