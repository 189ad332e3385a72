package app.filter.options

/**
 * The charging power slider's callbacks: a step is picked, and each step's power in kW is asked
 * for its label.
 */
interface ChargingPowerListener {
    fun onSliderChange(index: Int)

    fun onSliderValue(index: Int): Int
}
