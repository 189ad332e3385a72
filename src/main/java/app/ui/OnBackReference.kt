/*
 * A callable that forwards each invocation to onBack on the listener it holds.
 */
package app.ui

class OnBackReference(private val receiver: StatusViewListener) : Function0<Unit> {
    override fun invoke(): Unit {
        receiver.onBack()
    }
}
