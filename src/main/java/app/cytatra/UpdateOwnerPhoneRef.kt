/*
 * String callback that passes each value unchanged to the receiver's updateOwnerPhone.
 */
package app.cytatra

class UpdateOwnerPhoneRef(private val receiver: CytaTraActions) : (String) -> Unit {
    override fun invoke(p0: String) {
        receiver.updateOwnerPhone(p0)
    }

}
