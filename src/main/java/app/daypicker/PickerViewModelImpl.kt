/*
 * Holds a picked duration, built from a count of milliseconds. From it, this class derives the
 * whole-day count and the leftover hours and minutes that the picker screen reads.
 */
package app.daypicker

import app.dialogs.DialogComposeView
import app.drawing.mapState
import com.lorravo.compose.numberpicker.FullHours
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import korlibs.time.TimeSpan

class PickerViewModelImpl(millis: Double) : DialogComposeView(), PickerViewModel {
    private val durationState = MutableStateFlow(TimeSpan(millis))

    /** The duration picked, that the days and the time of day are read from. */
    val duration: MutableStateFlow<TimeSpan> get() = durationState

    /**
     * DaysFromMillis truncates. For 129_600_000 ms (1.5 days) it gives 1 day, and TimeOfDayMapper
     * gives 12 hours and 0 minutes.
     */
    private val daysFlow = durationState.mapState(
        coroutineScope,
        transform = DaysFromMillis
    )

    private val hoursFlow = durationState
        .mapState(
            coroutineScope,
            transform = TimeOfDayMapper
        )

    override val hoursState: StateFlow<FullHours> = hoursFlow
    override val daysState: StateFlow<Int> = daysFlow
}
