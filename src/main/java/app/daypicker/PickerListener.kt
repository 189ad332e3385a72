/*
 * Receives the picker's edits and its save request, on top of the SheetController methods.
 */
package app.daypicker

import app.planner.SheetController
import com.lorravo.compose.numberpicker.FullHours

interface PickerListener : SheetController {
    fun updateHours(hours: FullHours)
    fun updateDays(days: Int)
    fun save()
}
