/*
 * Zero-argument callback that calls the receiver's pickSchedules on every invocation.
 */
package app.cytatra

class PickSchedulesActionRef(private val receiver: CytaTraActions) : () -> Unit {
    override fun invoke() {
        receiver.pickSchedules()
    }
}
