/*
 * A callable that forwards each invocation to onOnboardingDone on the listener it holds.
 */
package app.ui

class OnboardingDoneReference(private val receiver: StatusViewListener) : Function0<Unit> {
    override fun invoke(): Unit {
        receiver.onOnboardingDone()
    }
}
