/*
 * Touch handler that marks every MotionEvent as handled by always returning true, shared through
 * one Instance.
 */
package login

import android.view.MotionEvent

class TouchConsumer : Function1<MotionEvent, Boolean> {
    companion object {
        val Instance: TouchConsumer = TouchConsumer()
    }

    override fun invoke(motionEvent: MotionEvent): Boolean {
        return true
    }
}
