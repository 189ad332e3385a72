/*
 * Builds the picker's starting state from the current time and the given date. minDate is today,
 * or two days earlier when fromToday is false, and the selected date is moved into the six days
 * ending at minDate while keeping its time of day.
 */
package datepicker

import app.dialogs.DialogComposeView
import kotlinx.coroutines.flow.MutableStateFlow
import com.lorravo.compose.numberpicker.FullHours as HoursMinutes
import korlibs.time.DateTime
import korlibs.time.DateTimeTz
import korlibs.time.TimeSpan
import korlibs.time.days
import korlibs.time.milliseconds

internal class DatePickerViewModel(
    fromToday: Boolean,
    dateSelected: DateTimeTz,
    minuteStep: Int,
    val allowFuture: Boolean
) : DialogComposeView() {

    val minDate: DateTimeTz

    val sliderValue: MutableStateFlow<Int>
    val selectedDate: MutableStateFlow<DateTimeTz>
    val minuteRange: IntProgression
    val pickerValue: MutableStateFlow<HoursMinutes>

    companion object {}

    init {
        val todayDate = DateTimeTz.nowLocal()
        minDate = DateTimeTz.local(todayDate.local - (if (fromToday) 0.0 else 2.0).days, todayDate.offset)
        // 86400000 milliseconds per day
        val daysToMin = ((minDate.local - dateSelected.local).milliseconds / 86400000).toInt()
        // A date two days before minDate gives index 3. Later dates clamp to 5, and dates more
        // than five days back clamp to 0.
        val initialSliderOffset = (5 - daysToMin).coerceAtMost(5).coerceAtLeast(0)
        val initialDay = minDate.local - ((5 - initialSliderOffset).toDouble()).days
        val initialDate = DateTime(
            initialDay.yearInt, initialDay.month1, initialDay.dayOfMonth,
            dateSelected.local.hours, dateSelected.local.minutes,
            dateSelected.local.seconds, dateSelected.local.milliseconds
        )
        sliderValue = MutableStateFlow(initialSliderOffset)
        selectedDate = MutableStateFlow(DateTimeTz.local(initialDate, minDate.offset))
        minuteRange = IntProgression.fromClosedRange(0, 59, minuteStep)
        val initialHour = selectedDate.value.local.hours
        val initialMinuteValue = selectedDate.value.local.minutes
        // The minute snaps down to the step, so 37 with minuteStep 15 gives 30. 0 is always an
        // option, so last finds a match.
        pickerValue = MutableStateFlow(HoursMinutes(initialHour, minuteRange.last { el -> el <= initialMinuteValue }))
    }
}
