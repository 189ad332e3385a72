/*
 * When invoked, copies the shared session fields into a manually closed model and sets endDate to
 * the current time at invocation.
 */
package app.charging.model

class TelreFenToManuallyClosedFactory(
    val source: TelreFenModel
) : () -> TelreFenManuallyClosedModel {

    override fun invoke() =
        TelreFenManuallyClosedModel(
            sessionUid = source.sessionUid,
            passId = source.passId,
            connector = source.connector,
            pool = source.pool,
            dateCreated = source.dateCreated,
            endDate = System.currentTimeMillis().toDouble()
        )

}
