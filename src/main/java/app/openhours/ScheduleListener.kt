/*
 * Receives the picked slot index for opening and closing time.
 */
package app.openhours

import app.sheet.BaseListener

interface ScheduleListener: BaseListener {
    fun updateOpenHours(index: Int)

    fun updateCloseHours(index: Int)
}
