/*
 * An activity that edits a list of weekly schedule slots held in the view model's state, showing
 * them through a composable page that calls back into this class. Most mutating callbacks copy the
 * current list, change the copy, and write it back with a compareAndSet retry loop. Time ranges
 * are chosen on a separate hours-picker destination, whose listener hands the chosen bounds to the
 * presenter's updateSlot. The fab click finishes the activity and sends the final list to the
 * listener from the settings route flow.
 */
package com.lorravo.feature.pool.edit.presentation.bottomSheets.schedules

import androidx.compose.runtime.Composable
import app.dialogs.BaseActivity
import com.norvirio.android.R
import destinations.HoursPickerDestination
import destinations.ScheduleDestination
import app.model.Schedule as WeekSchedule
import app.model2.defaultHours
import app.model2.groupSchedules
import app.model2.shortestSchedule
import navigation.routeArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui2.SettingsFetchListener
import navigation.Navigator
import app.schedule.ApplyCheckedLambda
import app.schedule.ApplyTimeRangeLambda
import app.schedule.PageScreen
import app.schedule.PositionChangeListener
import app.schedule.RemoveSlotLambda
import app.schedule.SchedulePresenter
import app.schedule.ScheduleViewModel
import app.schedule.state
import korlibs.time.Time
import korlibs.time.seconds
import time.SlotRange
import app.core2.TransitionAnim
import app.drawing.JsonUtils
import app.drawing.getWeekdaysOrdered
import lists.act as updateAt

class SchedulesBottomSheet : BaseActivity(), SchedulePresenter {

    private val navArgs: ScheduleDestination.Bundle by routeArgs<ScheduleDestination.Bundle>(this, ScheduleDestination)

    private val resultNavigator =
        SettingsFetchListener.settingsRouteFlow<ScheduleDestination.ScheduleListener>(ScheduleDestination)

    /**
     * The factory reads navArgs.data, so the route arguments must be resolvable when the view
     * model is first accessed.
     */
    private val viewModel: ScheduleViewModel by viewModel { parametersOf(navArgs.data) }

    /**
     * The page gets this activity as its callback listener and the same view model instance as its
     * data source.
     */
    private val content: @Composable () -> Unit = {
        PageScreen(
            listener = this@SchedulesBottomSheet,
            viewModel = this@SchedulesBottomSheet.presenter,
        )
    }

    override val transitions: TransitionAnim get() = TransitionAnim.none

    override fun composeContent(): (@Composable () -> Unit) {
        return content
    }

    val presenter: ScheduleViewModel
        get() = viewModel

    override fun presenter() = viewModel

    /**
     * If another write lands between reading old and compareAndSet, the copy is dropped and
     * rebuilt from the newer list, so neither update is lost.
     */
    override fun setDayEnabled(slotIndex: Int, enabled: Boolean) {
        val state = presenter.state
        while (true) {
            val old = state.value
            val new = old.toMutableList()
            new.updateAt(slotIndex, ApplyTimeRangeLambda(
                enabled = enabled
            ))
            if (state.compareAndSet(old, new)) {
                return
            }
        }
    }

    override fun setSlotVisible(slotIndex: Int, visible: Boolean) {
        val state = presenter.state
        while (true) {
            val old = state.value
            val new = old.toMutableList()
            new.updateAt(slotIndex, ApplyCheckedLambda(
                checked = visible
            ))
            if (state.compareAndSet(old, new)) return
        }
    }

    /**
     * removeAt throws if slotIndex is outside the current list.
     */
    override fun removeSlot(slotIndex: Int) {
        val state = presenter.state
        while (true) {
            val old = state.value
            val new = old.toMutableList()
            new.removeAt(slotIndex)
            if (state.compareAndSet(old, new)) return
        }
    }

    /**
     * Rather than emptying anything, this prepends a new slot that copies the shortest existing
     * schedule and holds every weekday no slot uses yet; for example, slots covering Monday to
     * Friday yield a new slot with Saturday and Sunday.
     */
    override fun clearSchedules() {
        val setValue = presenter.state.value
        val items = setValue.flatMap { it.days }
        // every weekday already belongs to a slot
        if (items.size >= 7) {
            JsonUtils.showToast(getString(R.string.vellevik_schedules_add_error))
        } else {
            val state = presenter.state
            while (true) {
                val old = state.value
                val copy = old.toMutableList()
                // With no usable existing slot, a week of seven defaultHours entries is grouped
                // and its shortest schedule is used as the template.
                val samePeriodDays = old.shortestSchedule()
                    ?: WeekSchedule(
                        listOf(defaultHours()),
                        listOf(defaultHours()),
                        listOf(defaultHours()),
                        listOf(defaultHours()),
                        listOf(defaultHours()),
                        listOf(defaultHours()),
                        listOf(defaultHours()),
                    ).groupSchedules()
                        .shortestSchedule()
                val availableDays = getWeekdaysOrdered().toMutableList()
                // Both branches keep the getWeekdaysOrdered order; the empty-set branch returns
                // the same days filterNot would.
                val availableForNewRange = old.flatMap { it.days }
                    .toSet()
                    .let { usedDays ->
                        if (usedDays.isEmpty()) {
                            availableDays.toList()
                        } else {
                            availableDays.filterNot { day -> day in usedDays }
                        }
                    }
                // When no template exists even after the fallback, the unchanged copy is still
                // written through compareAndSet.
                val updatedList = if (samePeriodDays != null) {
                    val new = copy.toMutableList()
                    val newDaySchedule = samePeriodDays.copy(days = availableForNewRange)
                    new.apply {
                        add(0, newDaySchedule)
                    }
                } else {
                    copy
                }
                if (state.compareAndSet(old, updatedList)) return
            }
        }
    }

    /**
     * Both picker bounds start as null, and the chosen range is stored at position with isActive
     * set to false.
     */
    override fun addSlot(position: Int) {
        Navigator.from(this).show(
            HoursPickerDestination.DESTINATION,
            arguments = HoursPickerDestination.Bundle(null, null),
            listener = PositionChangeListener { fromD, toD ->
                presenter.updateSlot(
                    index = position, isActive = false,
                    openAtSeconds = fromD.value, closeAtSeconds = toD.value
                )
            },
            clearStack = false,
        )
    }

    /**
     * active picks openingTime and closingTime; otherwise the second pair's secondsFromMidnight is
     * used, and a missing second pair gives a null picker bound.
     */
    override fun setSlotActive(slotIndex: Int, active: Boolean) {
        val daySchedule = presenter.state.value[slotIndex]
        val fromPair = if (active) daySchedule.openingTime else daySchedule.openingTime2?.secondsFromMidnight
        val toPair = if (active) daySchedule.closingTime else daySchedule.closingTime2?.secondsFromMidnight
        Navigator.from(this).show(
            HoursPickerDestination.DESTINATION,
            arguments = HoursPickerDestination.Bundle(fromPair?.let { Time(it.seconds) }, toPair?.let { Time(it.seconds) }),
            listener = PositionChangeListener { fromD, toD ->
                presenter.updateSlot(
                    index = slotIndex, isActive = active,
                    openAtSeconds = fromD.value, closeAtSeconds = toD.value
                )
            },
            clearStack = false,
        )
    }

    override fun onFabClick() {
        // finish runs first; the also block then passes the current slot list to the result
        // listener in the same call.
        finish().also {
            resultNavigator.value.onScheduleChanged(presenter.state.value)
        }
    }

    /**
     * Toggles one day, keeping each day in at most one slot; unlike the other edits, this writes
     * state.value directly without a compareAndSet retry.
     */
    override fun onSlotSelected(index: Int, day: SlotRange) {
        val state = presenter.state
        val copy = state.value.toMutableList()
        val currentSlot = copy[index]
        val isSelected = currentSlot.days.contains(day)
        if (isSelected) {
            copy.updateAt(index, RemoveSlotLambda(scheduleState = currentSlot, slot = day))
            state.value = copy
        } else {
            // remove from other slots
            copy.onEachIndexed { i, slot ->
                copy[i] = slot.copy(days = slot.days.toMutableList() - day)
            }
            // add to this slot
            copy[index] = currentSlot.copy(days = currentSlot.days.toMutableList().apply {
                add(0, day)
            })
            state.value = copy
        }
    }
}
