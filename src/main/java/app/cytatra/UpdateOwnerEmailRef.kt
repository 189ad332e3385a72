/*
 * String callback that passes each value unchanged to the receiver's updateOwnerEmail.
 */
package app.cytatra

class UpdateOwnerEmailRef(private val receiver: CytaTraActions) : (String) -> Unit {
    override fun invoke(p0: String) {
        receiver.updateOwnerEmail(p0)
    }
}
