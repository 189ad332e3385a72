package app.cytatra

import app.model.OwnerType
import app.ui.field.FieldState
import kotlinx.coroutines.flow.StateFlow

/** The information step's values as VelleVikScreen shows them. */
interface CytaTraState {
    val isBlocked: StateFlow<Boolean>
    val parking: StateFlow<Parking>
    /** One (days, hours) line per group of days that share their hours. */
    val scheduleValues: StateFlow<List<Pair<String, String>>>
    val isOpenAlways: StateFlow<Boolean>
    val isReservable: StateFlow<Boolean?>
    val usesSustainableEnergy: StateFlow<Boolean>
    val ownerType: StateFlow<OwnerType?>
    val access: StateFlow<FieldState>
    val networks: StateFlow<FieldState>
    val description: StateFlow<FieldState>
    val ownerName: StateFlow<FieldState>
    val ownerEmail: StateFlow<FieldState>
    val ownerPhone: StateFlow<FieldState>
    val ownerPhoneCountry: StateFlow<FieldState>
    val ownerWebsite: StateFlow<FieldState>
}
