package app.quataRel

/**
 * What the stations step's rows report, each with the index of its station: the car spaces' stepper
 * (plus: [onHardwareClicked], minus: [onCarCountChanged]), the motorcycle spaces' stepper (plus:
 * [onSlotRemoved], minus: [onSlotToggled]) and the station's remove button ([onPlaceClicked]).
 */
interface QuataRelListener {
    fun onPlaceClicked(index: Int)
    fun onHardwareClicked(index: Int)
    fun onCarCountChanged(index: Int)
    fun onSlotRemoved(index: Int)
    fun onSlotToggled(index: Int)
}
