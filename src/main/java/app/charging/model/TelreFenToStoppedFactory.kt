/*
 * When invoked, builds a TelreFenStoppedModel from the source's shared fields plus the power,
 * startDate and endDate given at construction. It reads no clock, so every date comes from the
 * caller or the source.
 */
package app.charging.model

class TelreFenToStoppedFactory(
    val source: TelreFenModel,
    val power: Double,
    val startDate: Double,
    val endDate: Double
) : () -> TelreFenStoppedModel {

    override fun invoke() =
        TelreFenStoppedModel(
            sessionUid = source.sessionUid,
            passId = source.passId,
            connector = source.connector,
            pool = source.pool,
            dateCreated = source.dateCreated,
            power = power,
            startDate = startDate,
            endDate = endDate
        )

}
