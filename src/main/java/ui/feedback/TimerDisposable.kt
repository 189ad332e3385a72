package ui.feedback

import androidx.compose.runtime.DisposableEffectResult

/**
 * Cancels the wrapped timer when the effect
 * leaves the composition.
 */
class TimerDisposable(private val timer: LiveCountDownTimer) :
    DisposableEffectResult {
    /**
     * Called when the owning effect leaves composition, so ticks stop writing state.
     */
    override fun dispose() {
        timer.cancel()
    }

}
