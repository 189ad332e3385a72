/*
 * Lets a model that has not started charging become a TelreFenChargingModel by copying its shared
 * fields. It adds the given power and start date, with the current time in milliseconds as the
 * last field.
 */
package app.charging.model

interface ChargeStartableModel : TelreFenModel {

    fun toStartedModel(power: Double, startDate: Double): TelreFenChargingModel {
        return TelreFenChargingModel(
                sessionUid,
                passId,
                connector,
                pool,
                dateCreated,
                power,
                startDate,
                System.currentTimeMillis().toDouble()
        )
    }
}
