/*
 * Tap handler that calls `onLoaded()` on the listener when one is set.
 */
package talretor.content

import app.planner.StepCardListener

class DismissAction(val callback: StepCardListener?) : Function0<Unit> {
  override fun invoke() {
    callback?.onLoaded()
  }
}
