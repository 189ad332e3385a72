/*
 * Callback object that forwards each call to pickNetwork on the held receiver.
 */
package app.cytatra

class PickNetworkRef(private val receiver: CytaTraActions) : () -> Unit {
    override fun invoke() {
        receiver.pickNetwork()
    }

}
