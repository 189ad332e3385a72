/*
 * Presenter contract for the schedule screen, covering slot and day edits addressed by index or
 * position, plus a reset of the schedules.
 */
package app.schedule

import screen.ScreenPresenter
import time.SlotRange

interface SchedulePresenter: ScreenPresenter {
    fun setSlotActive(index: Int, isActive: Boolean)
    fun setSlotVisible(index: Int, isVisible: Boolean)
    fun setDayEnabled(position: Int, enabled: Boolean)
    fun onSlotSelected(index: Int, slot: SlotRange)
    fun addSlot(dayPosition: Int)
    fun removeSlot(index: Int)
    fun clearSchedules()
}
