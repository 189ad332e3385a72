package app.daypicker

import com.lorravo.compose.numberpicker.Hours

/**
 * Passes each hour and minute value picked straight on to the listener.
 */
class UpdateHoursFunction(private val listener: PickerListener): (Hours)->Unit {
    override fun invoke(hours: Hours) {
        listener.updateHours(hours)
    }

}
