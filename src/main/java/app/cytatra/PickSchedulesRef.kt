/*
 * Callback object that forwards each call to pickSchedules on the held receiver.
 */
package app.cytatra

class PickSchedulesRef(private val receiver: CytaTraActions) : () -> Unit {
    override fun invoke() {
        receiver.pickSchedules()
    }

}
