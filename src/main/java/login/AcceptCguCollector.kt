/*
 * Flow collector that ignores each emitted Unit and runs the success callback.
 */
package login

class AcceptCguCollector(
    val onSuccess: () -> Unit
) : suspend (Unit) -> Unit {
    override suspend fun invoke(value: Unit) {
        onSuccess()
    }
}
