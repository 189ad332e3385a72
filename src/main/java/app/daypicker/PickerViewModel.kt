/*
 * Read-only flows of the picked hours and minutes and of the whole-day count.
 */
package app.daypicker

import com.lorravo.compose.numberpicker.FullHours
import kotlinx.coroutines.flow.StateFlow

interface PickerViewModel {
    val hoursState: StateFlow<FullHours>
    val daysState: StateFlow<Int>
}
