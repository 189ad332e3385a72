package app.valroria

import discount.DiscountValue as FilterItem

/**
 * Receives the user actions from the settings and filter screen.
 */
interface SettingsActionListener {
    fun onClose()
    fun onFilterSelected(item: FilterItem)
    fun onLocationToggle(isChecked: Boolean)
    fun onNotificationsToggle(isChecked: Boolean)
    fun onEmailToggle(isChecked: Boolean)
    fun onNetworkPromotionsSwitchToggle(toggle: Boolean)
}
