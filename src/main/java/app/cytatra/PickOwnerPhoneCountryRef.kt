/*
 * Zero-argument callback that forwards each invocation to the receiver's pickOwnerPhoneCountry.
 */
package app.cytatra

class PickOwnerPhoneCountryRef(private val receiver: CytaTraActions) : () -> Unit {
    override fun invoke() {
        receiver.pickOwnerPhoneCountry()
    }

}
