/*
 * A function object that builds a fresh waiting-start model from any TelreFenModel's shared
 * fields, always with isInUnknownState set to false.
 */
package app.charging.model

class WaitingStartModelProvider(private val model: TelreFenModel) : () -> TelreFenWaitingStartModel {

    override fun invoke(): TelreFenWaitingStartModel {
        return with(model) {
            TelreFenWaitingStartModel(sessionUid, passId, connector, pool, dateCreated, isInUnknownState = false)
        }
    }

}
