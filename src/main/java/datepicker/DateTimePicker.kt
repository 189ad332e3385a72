package datepicker

import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import korlibs.time.DateTime
import korlibs.time.DateTimeTz
import korlibs.time.hours
import korlibs.time.minutes

/** Asks for a day, then for a time of day when hours or minutes may be picked; [callback] gets the wall-clock result. */
fun showDateTimePicker(
    activity: FragmentActivity,
    title: String,
    initial: DateTimeTz,
    canSelectHours: Boolean,
    canSelectMinutes: Boolean,
    callback: (DateTimeTz) -> Unit
) {
    val start = initial.local
    val datePicker = MaterialDatePicker.Builder.datePicker().setTitleText(title)
        .setSelection(start.dateDayStart.unixMillisLong).build()
    datePicker.addOnPositiveButtonClickListener { day ->
        val dayStart = DateTime(day).dateDayStart
        if (!canSelectHours && !canSelectMinutes) {
            callback(DateTimeTz.fromUnix((dayStart + start.hours.hours + start.minutes.minutes).unixMillisLong))
        } else {
            val timePicker = MaterialTimePicker.Builder().setTitleText(title).setTimeFormat(TimeFormat.CLOCK_24H)
                .setHour(start.hours).setMinute(start.minutes).build()
            timePicker.addOnPositiveButtonClickListener {
                callback(DateTimeTz.fromUnix((dayStart + timePicker.hour.hours + timePicker.minute.minutes).unixMillisLong))
            }
            timePicker.show(activity.supportFragmentManager, "TimePicker")
        }
    }
    datePicker.show(activity.supportFragmentManager, "DatePicker")
}
