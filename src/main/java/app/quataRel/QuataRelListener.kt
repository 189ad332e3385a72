package app.quataRel

import cytatra.PoolStation.AuthType

/**
 * What the stations step's rows report, each with the index of its station: the car spaces' stepper
 * (plus: [onHardwareClicked], minus: [onCarCountChanged]), the motorcycle spaces' stepper (plus:
 * [onSlotRemoved], minus: [onSlotToggled]) and the station's remove button ([onPlaceClicked]); and the
 * station's charge section ([StationAuthSectionContent]): the charge type ([onManufacturerSelected]), the
 * authentication switch ([onMotorcycleEnabledChanged]) and methods ([onMotorcycleCountChanged]), the out of
 * service switch ([onCarEnabledChanged]) and, for a connector of the station, edit ([onCountChanged]),
 * delete ([onSlotSwapped]) and duplicate ([onSlotRangeChanged]), and add a connector ([onSlotChanged]).
 */
interface QuataRelListener {
    fun onPlaceClicked(index: Int)
    fun onHardwareClicked(index: Int)
    fun onCarCountChanged(index: Int)
    fun onSlotRemoved(index: Int)
    fun onSlotToggled(index: Int)
    fun onManufacturerSelected(index: Int, type: AuthType)
    fun onMotorcycleEnabledChanged(index: Int, required: Boolean)
    fun onMotorcycleCountChanged(index: Int)
    fun onCarEnabledChanged(index: Int, outOfService: Boolean)
    fun onCountChanged(index: Int, connector: Int)
    fun onSlotSwapped(index: Int, connector: Int)
    fun onSlotRangeChanged(index: Int, connector: Int)
    fun onSlotChanged(index: Int)
}
