/*
 * Zero-argument callback that forwards each invocation to the receiver's blockedItemClicked.
 */
package app.cytatra

class BlockedItemClickRef(private val receiver: CytaTraActions) : () -> Unit {
    override fun invoke() {
        receiver.blockedItemClicked()
    }

}
