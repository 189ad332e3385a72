/*
 * Forwards each picked FullHours value to listener.updateHours unchanged.
 */
package app.daypicker

import com.lorravo.compose.numberpicker.FullHours

class UpdateHoursFunction(private val listener: PickerListener): (FullHours)->Unit {
    override fun invoke(hours: FullHours) {
        listener.updateHours(hours)
    }

}
