/*
 * Zero-argument callback that calls the receiver's pickNetwork on every invocation.
 */
package app.cytatra

class PickNetworkActionRef(private val receiver: CytaTraActions) : () -> Unit {
    override fun invoke() {
        receiver.pickNetwork()
    }
}
