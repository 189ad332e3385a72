/*
 * Wraps a possibly null StepCardListener as a no-argument click callback that calls onClose.
 */
package app.planner

class SecondaryActionInvoker(private val target: StepCardListener?) : Function0<Unit> {
    override fun invoke() {
        target?.onClose()
    }
}
