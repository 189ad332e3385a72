/*
 * Holds the opening and closing picker positions for the schedule dialog and gives the dialog its
 * title. Each position is found by looking up the given millisecond time in the generated time
 * slots.
 */
package app.openhours

import com.norvirio.android.R
import app.core2.ResourceAccess
import app.dialogs.DialogComposeView
import app.drawing.buildTimeSlots
import kotlinx.coroutines.flow.MutableStateFlow
import korlibs.time.Time
import korlibs.time.milliseconds

class OpenHoursViewModel(openingTime: Double, ending: Double): DialogComposeView(), ScheduleViewModel {
    val timeSlots = buildTimeSlots()
    // Falls back to the first slot when the given time is not in the list
    override val openHourIndex = MutableStateFlow(timeSlots.indexOf(Time(openingTime.milliseconds)).takeIf { it != -1 } ?: 0)
    override val closeHourIndex = MutableStateFlow(timeSlots.indexOf(Time(ending.milliseconds)).takeIf { it != -1 } ?: 0)
    /**
     * The title is read from resources on every access and is not stored.
     */
    override val title: String
        get() = ResourceAccess.getStringRes(this, R.string.fields_user_schedules_placeholder)
}
