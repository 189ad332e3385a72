/*
 * Edits a list of weekly schedule slots, where each slot holds days, a first and an optional
 * second time range, and an enabled flag. All state lives in the viewModel.schedules flow, which
 * is seeded from the contract state. The Compose content calls the view methods, and each one
 * replaces the list with an edited copy. Time ranges are chosen in the hours picker sheet, whose
 * callback writes the result back through viewModel.updateTimeRange. On confirm, the sheet closes
 * and the final list goes to the result listener.
 */
package com.lorravo.feature.pool.edit.presentation.steps.information.schedules

import androidx.compose.runtime.Composable
import bottomsheet.BaseBottomSheet
import calendar.allDays
import com.norvirio.android.R
import contracts.HoursPickerContract
import contracts.SchedulesContract
import defaults.defaultHours
import design.SheetTheme
import design.UiMessage
import design.showMessage
import kotlinx.coroutines.flow.update
import listutils.addItem
import listutils.removeItemAt
import listutils.updateAt
import navigation.Navigator
import navigation.resultListener
import navigation.stateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import schedule.firstNullOrNullSchedule
import schedule.toDaySchedules
import screens.SchedulesContent
import screens.SchedulesView
import screens.SchedulesViewModel
import sheets.open
import time.DayOfWeek
import time.TimeValue
import ui.composeContent

@Suppress("TooManyFunctions")
internal class SchedulesBottomSheet : BaseBottomSheet(), SchedulesView {

    private val stateViewModel: SchedulesContract.State by stateViewModel(SchedulesContract)
    private val resultListener: Lazy<SchedulesContract.SchedulesListener> = resultListener(SchedulesContract)

    override fun createSheetTheme(): SheetTheme = SheetTheme.create()
    override val viewModel: SchedulesViewModel by viewModel {
        parametersOf(stateViewModel.schedules)
    }

    override val content: @Composable () -> Unit by composeContent {
        SchedulesContent(
            this,
            viewModel,
        )
    }

    override fun addSchedule() {
        // This count equals the number of distinct used days only while every day sits in one
        // slot, which toggleDay maintains.
        val alreadySelectedDays = viewModel.schedules.value.flatMap { it.days }
        // Only possible while some of the seven week days are still free
        if (alreadySelectedDays.size < 7) {
            viewModel.schedules.update { old ->
                val firstNullOrNullDay = old.firstNullOrNullSchedule()
                    ?: defaultHours().toDaySchedules().firstNullOrNullSchedule()!!
                // The new slot receives every day no other slot holds, for example Saturday and
                // Sunday when the existing slots cover Monday to Friday.
                val available = allDays().toMutableList()
                    .apply { removeAll(old.flatMap { it.days }) }
                old.toMutableList().apply { addItem(firstNullOrNullDay.copy(days = available)) }
            }
        } else {
            // Once all seven days are taken, no slot is added and an error message is shown
            // instead.
            showMessage(UiMessage.of(this, R.string.vellevik_schedules_add_error))
        }
    }

    override fun removeSchedule(slot: Int) {
        // The removed slot's days become free again for addSchedule.
        viewModel.schedules.update { old -> old.toMutableList().apply { removeItemAt(slot) } }
    }

    override fun toggleDay(slot: Int, day: DayOfWeek) {
        // The copy is edited and then assigned as a whole, so the flow emits a new list.
        val schedules = viewModel.schedules.value.toMutableList()
        val slotSchedule = schedules[slot]
        if (day in slotSchedule.days) {
            // Deselecting a day can leave the slot with no days.
            schedules.updateAt(slot) { slotSchedule.copy(days = slotSchedule.days.toMutableList().apply { remove(day) }) }
            viewModel.schedules.value = schedules
        } else {
            // A day belongs to one slot only, so it is taken away from all the others first
            schedules.forEachIndexed { index, slotSchedule ->
                schedules[index] = slotSchedule.copy(days = slotSchedule.days.toMutableList().apply { remove(day) })
            }
            // This is built from the slot as it was read before the loop, so it replaces the
            // loop's copy of the slot; for example, Monday moves from slot 0 to slot 1.
            val updated = slotSchedule.copy(days = slotSchedule.days.toMutableList().apply { add(day) })
            schedules[slot] = updated
            viewModel.schedules.value = schedules
        }
    }

    /**
     * Passing null start or end values lets the picker use its own defaults; the raw Doubles it
     * returns are wrapped back into TimeValue before the listener runs.
     */
    fun pickTimeRange(initial1: TimeValue?, initial2: TimeValue?, listener: (TimeValue, TimeValue) -> Unit) {
        Navigator.of(this).open(
            HoursPickerContract,
            HoursPickerContract.Params(
                initial1,
                initial2,
                null,
            ),
            object : HoursPickerContract.TimeRangeListener {
                override fun onTimeRangeChanged(startValue: Double, endValue: Double) {
                    listener(TimeValue(startValue), TimeValue(endValue))
                }
            },
        )
    }

    override fun editTimeRange(slot: Int, isFirstRange: Boolean) {
        val slotSchedule = viewModel.schedules.value[slot]
        // The first range reads start and end directly, while the second range passes secondStart
        // and secondEnd, which may be null.
        val initialStart = when (isFirstRange) {
            true -> TimeValue(slotSchedule.start)
            false -> slotSchedule.secondStart
        }
        val initialEnd = when (isFirstRange) {
            true -> TimeValue(slotSchedule.end)
            false -> slotSchedule.secondEnd
        }
        pickTimeRange(initial1 = initialStart, initial2 = initialEnd) { start, end ->
            viewModel.updateTimeRange(slot, isFirstRange, start.value, end.value)
        }
    }

    override fun setTimeRange(slot: Int) {
        // A range set this way always goes into the slot's second range, with no initial values.
        pickTimeRange(initial1 = null, initial2 = null) { start, end ->
            viewModel.updateTimeRange(slot, false, start.value, end.value)
        }
    }

    override fun setSlotEnabled(slot: Int, enabled: Boolean) {
        viewModel.schedules.update { schedules ->
            schedules.toMutableList().apply {
                updateAt(slot) { schedules[slot].copy(isEnabled = enabled) }
            }
        }
    }

    override fun setDayEnabled(slot: Int, enabled: Boolean) {
        // This makes the same isEnabled change on the slot that setSlotEnabled makes.
        viewModel.schedules.update { schedules ->
            schedules.toMutableList().apply {
                updateAt(slot) { schedules[slot].copy(isEnabled = enabled) }
            }
        }
    }

    override fun onDismiss() = finish()

    override fun onConfirm() {
        // The sheet finishes first, and the listener then receives the list as it stands at that
        // moment.
        finish()
        resultListener.value.onSchedulesChanged(viewModel.schedules.value)
    }
}
