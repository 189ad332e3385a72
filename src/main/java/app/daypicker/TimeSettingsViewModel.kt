package app.daypicker

import app.dialogs.DialogComposeView
import app.drawing.mapState
import kotlinx.coroutines.flow.MutableStateFlow
import com.lorravo.compose.numberpicker.FullHours as HoursMinutes
import app.time.Duration

/**
 * Keeps the chosen duration as mutable state and exposes a whole-hours and minutes view of it.
 */
class TimeSettingsViewModel(duration: Double): DialogComposeView() {
    val durationState = MutableStateFlow(Duration(duration))
    val timeState = durationState.mapState(coroutineScope) {
        // Integer division drops partial minutes. For example, 5,430,000 ms gives 90 minutes,
        // which becomes HoursMinutes(1, 30).
        val mins = (it.millis / 60000).toInt()
        HoursMinutes(mins / 60, mins % 60)
    }
}
