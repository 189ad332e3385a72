/*
 * The information step's rows report every tap and edit through this interface.
 */
package app.cytatra

import app.model.OwnerType

/** What the information step's rows report: its pickers, its switches and the owner's fields. */
interface CytaTraActions {
    fun blockedItemClicked()
    fun pickNetwork()
    fun pickSchedules()
    fun pickOwnerPhoneCountry()
    fun onNetworkChanged(value: OwnerType)
    fun onFlagChanged(value: Boolean?)
    fun onOpenAllDayChanged(value: Boolean)
    fun updateOwnerName(value: String)
    fun updateOwnerEmail(value: String)
    fun updateOwnerPhone(value: String)
    fun updateOwnerWebsite(value: String)
    fun updateParking(value: Parking)
    fun pickAccess()
    /**
     * These default members are aliases: each forwards to its base callback, so an implementer
     * writes only the base ones and both names behave alike.
     */
    fun updateOpenAlways(value: Boolean) = onOpenAllDayChanged(value)
    fun editSchedule() = pickSchedules()
    fun pickNetworks() = pickNetwork()
    fun updateDescription(value: String)
    fun updateCanReserve(value: Boolean?) = onFlagChanged(value)
    fun updateUsesSustainableEnergy(value: Boolean)
}
