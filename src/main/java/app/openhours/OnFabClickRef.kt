/*
 * Wraps the listener's onFabClick as a no-argument function value.
 */
package app.openhours

class OnFabClickRef(private val listener: ScheduleListener): () -> Unit {
    override fun invoke() {
        return listener.onFabClick()
    }
}
