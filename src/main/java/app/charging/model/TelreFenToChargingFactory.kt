/*
 * Builds a charging model from any session model on invoke. It copies the shared fields, takes
 * power and startDate from the constructor, and sets updateDate to the time of invocation.
 */
package app.charging.model

class TelreFenToChargingFactory(
    val source: TelreFenModel,
    val power: Double,
    val startDate: Double
) : () -> TelreFenChargingModel {

    override fun invoke() =
        TelreFenChargingModel(
            sessionUid = source.sessionUid,
            passId = source.passId,
            connector = source.connector,
            pool = source.pool,
            dateCreated = source.dateCreated,
            power = power,
            startDate = startDate,
            updateDate = System.currentTimeMillis().toDouble()
        )

}
