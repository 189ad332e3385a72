/*
 * Serializable battery-level pair that keeps the stored _min and _max and derives min and max from
 * them once, at construction.
 */
package com.lorravo.multiplatform.storage.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.usecases.KeyCodeDecoder

@Serializable
data class SavedChargeEstimationBatteryLevels(
    @SerialName("_min")
    val _min: UInt,
    @SerialName("_max")
    val _max: UInt,
) {
    // Both levels are capped at 100, and max never drops below min.
    val min: UInt = KeyCodeDecoder.capAt(_min, 100u)
    /**
     * This must stay declared after min because its initializer reads min; if it came first, min
     * would still be zero.
     */
    val max: UInt =
        KeyCodeDecoder.floorAt(
            KeyCodeDecoder.capAt(_max, 100u),
            min,
        )

    companion object {
        // Both defaults already lie between 0 and 100, with max above min.
        val DEFAULT = SavedChargeEstimationBatteryLevels(
            _min = 20u,
            _max = 80u,
        )
    }
}
