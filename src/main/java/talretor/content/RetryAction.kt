/*
 * Tap handler that calls `onBack2()`, or does nothing when the listener is null.
 */
package talretor.content

import app.planner.StepCardListener

class RetryAction(val callback: StepCardListener?) : Function0<Unit> {
  override fun invoke() {
    callback?.onBack2()
  }
}
