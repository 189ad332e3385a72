package app.daypicker

import com.lorravo.compose.numberpicker.Hours
import kotlinx.coroutines.flow.StateFlow

/**
 * Read-only state the picker screen shows.
 */
interface PickerViewModel {
    val hoursState: StateFlow<Hours>
    val daysState: StateFlow<Int>
}
