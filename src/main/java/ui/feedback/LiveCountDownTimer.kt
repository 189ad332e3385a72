package ui.feedback

import android.os.CountDownTimer
import androidx.compose.runtime.MutableState

/**
 * Nice hack, used to have a live [CountDownTimer]
 * within the recompose lifecycle of a Composable.
 */
class LiveCountDownTimer(millis: Long, private val elapsedState: MutableState<Long>) :
    CountDownTimer(millis, 1000L) {


    /**
     * Fires about once per second, since the interval is fixed at 1000 ms.
     */
    override fun onTick(millisUntilFinished: Long) {
        elapsedState.value = millisUntilFinished
    }

    /**
     * Forces exactly zero, because the last tick may leave a small positive value.
     */
    override fun onFinish() {
        elapsedState.value = 0
    }
}
