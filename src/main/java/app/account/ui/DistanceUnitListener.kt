package app.account.ui

import app.result.DistanceUnit

/** Receives the distance unit picked in the settings. */
interface DistanceUnitListener {
    fun setDistanceUnit(distanceUnit: DistanceUnit)
}
