package datepicker

import androidx.fragment.app.FragmentActivity
import korlibs.time.DateTimeTz
import navigation.Navigator
import route.DatetimePickerRoute

/**
 * Opens the date-time picker sheet ([DatetimePickerRoute]) on [initial]: the day wheel (the six days up to two days
 * ago), with the hour and minute wheels when hours or minutes may be picked (on the hour alone unless
 * [canSelectMinutes]); [callback] gets the date-time saved. A time after now falls back to now.
 */
fun showDateTimePicker(
    activity: FragmentActivity,
    title: String,
    initial: DateTimeTz,
    canSelectHours: Boolean,
    canSelectMinutes: Boolean,
    callback: (DateTimeTz) -> Unit
) = Navigator.from(activity).navigateTo(
    DatetimePickerRoute,
    DatetimePickerRoute.Args(
        title,
        showDate = canSelectHours || canSelectMinutes,
        showTime = true,
        initialDate = initial,
        hasDefaultDate = false,
        allowFuture = false,
        minuteStep = if (canSelectMinutes) 1 else 60
    ),
    DatetimePickerRoute.Listener(callback),
    false
)
