/*
 * Adds the timing and power fields that only in-progress sessions carry.
 */
package app.charging.model

interface TelreFenOngoingModel : TelreFenModel{

    val updateDate: Double
    val startDate: Double
    val power: Double

}
