/*
 * String callback that passes each value unchanged to the receiver's updateOwnerWebsite.
 */
package app.cytatra

class UpdateOwnerWebsiteRef(private val receiver: CytaTraActions) : (String) -> Unit {
    override fun invoke(p0: String) {
        receiver.updateOwnerWebsite(p0)
    }

}
