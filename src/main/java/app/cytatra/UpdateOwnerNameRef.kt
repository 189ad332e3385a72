/*
 * String callback that passes each value unchanged to the receiver's updateOwnerName.
 */
package app.cytatra

class UpdateOwnerNameRef(private val receiver: CytaTraActions) : (String) -> Unit {
    override fun invoke(p0: String) {
        receiver.updateOwnerName(p0)
    }

}
