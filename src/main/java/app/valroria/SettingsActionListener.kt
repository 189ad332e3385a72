/*
 * Receives settings-screen actions: closing, choosing a filter, a price click and the switch
 * toggles, each switch passing its new Boolean state. It is also a function of a view model and
 * discount station pair, so it can be passed directly wherever such a handler is expected.
 */
package app.valroria

import app.model2.DiscountStation
import app.ui.SelectableLineViewModel
import discount.DiscountValue as FilterItem

interface SettingsActionListener : (Pair<SelectableLineViewModel, DiscountStation>) -> Unit {
    fun onClose()
    fun onFilterSelected(item: FilterItem)
    fun onLocationToggle(isChecked: Boolean)
    fun onNotificationsToggle(isChecked: Boolean)
    fun onEmailToggle(isChecked: Boolean)
    fun onNetworkPromotionsSwitchToggle(toggle: Boolean)
    fun onFreeSwitchToggle(isChecked: Boolean)
    fun onMaxKilowattHourPriceSwitchToggle(isChecked: Boolean)
    fun onMaxKilowattHourPriceClick(selected: Boolean)
    fun onAmenitiesToggle(isChecked: Boolean)
}
