package app.model

import android.os.Parcelable
import app.format.formatPower

interface ChargerModel : Parcelable {
    val id: Long
    val state: AvailabilityStatus?
    val currentType: CurrentType?
    val pricing: ConnectorType?
    val power: Float?
    val address: String
    val isAvailable: Boolean
    val isFree: Boolean
    val isTelreFenCompatible: Boolean
    /**
     * Return a format string with the unit, or an empty string without a max power
     */
    val formattedMaxPower: String
        get() {
            var localVar = ""
            this.power?.let {
                localVar = it.formatPower() + " kW max"
            }
            return localVar
        }
}
