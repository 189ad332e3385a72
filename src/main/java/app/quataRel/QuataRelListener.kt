package app.quataRel

/** What the stations step's rows report, each with the index of its row. */
interface QuataRelListener {
    fun onPlaceClicked(index: Int)
    fun onHardwareClicked(index: Int)
    fun onCarCountChanged(index: Int)
    fun onSlotRemoved(index: Int)
    fun onSlotToggled(index: Int)
}
