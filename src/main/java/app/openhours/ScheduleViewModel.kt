/*
 * Exposes the selected opening and closing slot indices as mutable flows.
 */
package app.openhours

import app.sheet.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

interface ScheduleViewModel: BaseViewModel {
    val openHourIndex: MutableStateFlow<Int>
    val closeHourIndex: MutableStateFlow<Int>
}
