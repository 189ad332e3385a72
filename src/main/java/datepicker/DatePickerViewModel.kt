package datepicker

import app.dialogs.DialogComposeView
import format.currentInstant
import kotlinx.coroutines.flow.MutableStateFlow
import picker.HoursMinutes
import u00.c_2
import u00.e_2
import u00.q_2

/**
 * Holds the picker state as flows that the screen reads and writes directly.
 */
internal class DatePickerViewModel(
    fromToday: Boolean,
    dateSelected: e_2,
    minuteStep: Int,
    val allowFuture: Boolean
) : DialogComposeView() {

    val minDate: e_2

    val sliderValue: MutableStateFlow<Int>
    val selectedDate: MutableStateFlow<e_2>
    val minuteRange: IntProgression
    val pickerValue: MutableStateFlow<HoursMinutes>

    companion object {}

    init {
        val todayDate = currentInstant()
        minDate = e_2(c_2.a(todayDate.a, 0, -q_2.a_2.a(if (fromToday) 0.0 else 2.0)), todayDate.b)
        // 86400000 milliseconds per day
        val daysToMin = (q_2.a_2.c(minDate.a() - dateSelected.a()) / 86400000).toInt()
        // Turns the day distance into a wheel index clamped to 0..5. For example, a distance of 2
        // gives index 3. Out-of-range dates go to the nearest end.
        val initialSliderOffset = (5 - daysToMin).coerceAtMost(5).coerceAtLeast(0)
        // Rebuilds the date from the clamped index, so the initial selection always lies on a
        // wheel position.
        val initialDate = c_2.a(minDate.a, 0, -q_2.a_2.a((5 - initialSliderOffset).toDouble()))
        sliderValue = MutableStateFlow(initialSliderOffset)
        selectedDate = MutableStateFlow(e_2(initialDate, minDate.b))
        // minuteStep must be positive, or building the progression throws.
        minuteRange = IntProgression.fromClosedRange(0, 59, minuteStep)
        val initialHour = c_2.l(selectedDate.value.a)
        val initialMinuteValue = c_2.o(selectedDate.value.a)
        // Rounds the minute down to a step. With a step of 15, minute 37 becomes 30. Zero is
        // always a step, so a match always exists.
        pickerValue = MutableStateFlow(HoursMinutes(initialHour, minuteRange.last { el -> el <= initialMinuteValue }))
    }
}
