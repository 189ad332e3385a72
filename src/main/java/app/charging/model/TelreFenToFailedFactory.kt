/*
 * When invoked, copies the shared session fields of any model into a new failed model; no
 * timestamp is added.
 */
package app.charging.model

class TelreFenToFailedFactory(
    val source: TelreFenModel
) : () -> TelreFenFailedModel {

    override fun invoke() =
        TelreFenFailedModel(
            sessionUid = source.sessionUid,
            passId = source.passId,
            connector = source.connector,
            pool = source.pool,
            dateCreated = source.dateCreated
        )

}
