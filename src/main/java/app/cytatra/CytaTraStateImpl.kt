/*
 * Holds the editable values of the information step and derives what the screen shows from them.
 * Each raw MutableStateFlow is seeded from the pool resolved at construction. Every displayed flow
 * is mapped from one of them with mapState in the screen's coroutineScope, so writing a raw value
 * updates its field.
 */
package app.cytatra

import app.dialogs.DialogComposeView
import app.drawing.mapState
import app.evrero.EditViewModel
import app.model.AccessLevel
import app.model.OwnerType
import app.model2.groupSchedules
import app.result.toLocalizedString
import app.ui.field.FieldState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import time.Distance2

/**
 * The information step's values, seeded from the edited pool: emailState is the always-open flag,
 * networksRaw the grouped schedules, websiteRaw the network, freeFlagRaw the free-parking flag and
 * selectedNetworkState the reservation option.
 */
class CytaTraStateImpl(editVM: EditViewModel) : DialogComposeView(), CytaTraState {
    /**
     * Resolved once; each flow below starts from its value at that moment.
     */
    private val pool = editVM.resolvePool()
    val emailState = MutableStateFlow(pool.isAlwaysOpen)
    val networksRaw = MutableStateFlow(pool.schedules.groupSchedules())
    val descriptionRaw = MutableStateFlow(pool.description)
    val websiteRaw = MutableStateFlow(pool.network)
    val freeFlagRaw = MutableStateFlow(pool.isParkingFree)
    val selectedNetworkState = MutableStateFlow(pool.reservationOption)
    val accessRaw = MutableStateFlow(pool.access)
    val greenRaw = MutableStateFlow(pool.isGreen)
    val ownerRaw = MutableStateFlow(pool.owner)

    /**
     * Starts false, and no member here writes it.
     */
    override val isBlocked: StateFlow<Boolean> = MutableStateFlow(false)
    override val parking = freeFlagRaw.mapState(coroutineScope) {
        when (it) { true -> Parking.Free; false -> Parking.Paid; null -> Parking.Unknown }
    }
    /**
     * Each group becomes a (days, hours) pair. For example, Mon and Tue sharing the same hours
     * give "Mon, Tue" paired with the formatted opening and closing times.
     */
    override val scheduleValues = networksRaw.mapState(coroutineScope) { groups ->
        groups.map { group ->
            group.days.joinToString(", ") to "${Distance2(group.openingTime).formatTime()} - ${Distance2(group.closingTime).formatTime()}"
        }
    }
    override val isOpenAlways: StateFlow<Boolean> = emailState
    /** Whether the pool takes reservations: yes, no, or not known (null) when the pool gives no option. */
    override val isReservable = MutableStateFlow<Boolean?>(pool.reservationOption?.let { true })
    override val usesSustainableEnergy: StateFlow<Boolean> = greenRaw
    /**
     * Unknown is turned into null, which the owner section treats as no type chosen: no segment
     * selected and no owner fields shown.
     */
    override val ownerType = ownerRaw.mapState(coroutineScope) { it.type.takeIf { type -> type != OwnerType.Unknown } }
    override val access = accessRaw.mapState(coroutineScope) { FieldState(it.value.toLocalizedString()) }
    /**
     * A missing value, here a null network, shows as an empty field rather than null. The
     * description and owner fields below follow the same rule.
     */
    override val networks = websiteRaw.mapState(coroutineScope) { FieldState(it?.name ?: "") }
    override val description = descriptionRaw.mapState(coroutineScope) { FieldState(it ?: "") }
    override val ownerName = ownerRaw.mapState(coroutineScope) { FieldState(it.name ?: "") }
    override val ownerEmail = ownerRaw.mapState(coroutineScope) { FieldState(it.email ?: "") }
    override val ownerPhone = ownerRaw.mapState(coroutineScope) { FieldState(it.phone ?: "") }
    override val ownerPhoneCountry = ownerRaw.mapState(coroutineScope) { FieldState(it.phoneCountry?.name ?: "") }
    override val ownerWebsite = ownerRaw.mapState(coroutineScope) { FieldState(it.website ?: "") }
}
