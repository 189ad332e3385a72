package app.account.ui

import app.result.SpeedUnit

/** Receives the speed unit picked in the settings. */
interface SpeedUnitListener {
    fun setSpeedUnit(speedUnit: SpeedUnit)
}
