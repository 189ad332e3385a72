package app.daypicker

import app.planner.SheetController
import com.lorravo.compose.numberpicker.Hours

/**
 * Takes the picker's edits and the final save, and drives the sheet.
 */
interface PickerListener : SheetController {
    fun updateHours(hours: Hours)
    fun updateDays(days: Int)
    fun save()
}
