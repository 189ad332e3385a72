/*
 * Renders one day-schedule row by handing LanguageList the schedule at its index plus callbacks
 * that each bind the presenter to that index.
 */
package app.schedule

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.model2.DaySchedule

// ─── Items content ────────────────────────────────────────────────────────────

class LazyItemContent(
    val items: List<DaySchedule>,

    val itemsState: State<List<DaySchedule>>,
    val callbacks: SchedulePresenter
): @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // items is the snapshot the row count was built from, so index is in range here; the list
        // passed below is instead read live from itemsState.
        val schedule = items[index]

        LanguageList(
            list = itemsState.value,
            schedule = schedule,
            onDayClick = SelectItemAction(callbacks, index),
            onEnabledChange = ToggleAction(callbacks, index),
            onCheckedChange = DayToggleListener(callbacks, index),
            onOpenChange = DayEnabledListener(callbacks, index),
            onDeleteClick = TimeSlotClickAction(callbacks, index),
            onCreateSchedule = DayClickAction(callbacks, index)
        )
    }
}
