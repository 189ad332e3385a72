/*
 * Draws the schedules editor. ScheduleEditorComposable frames a bottom sheet holding a title, the
 * caller's content and a floating button, and ScheduleListBody draws one slot's card inside that
 * content. The card works out each weekday chip's state from this slot and the whole list. It
 * turns every edit into a call to one of its callbacks, passing a Boolean that marks the first
 * time range (true) or the second (false). TimeRangeRow is the row both ranges share.
 */
package app.schedule

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.drawing.getWeekdaysOrdered
import app.model2.DaySchedule
import app.ui.BottomSheetOverlay
import app.ui.RatingState
import com.norvirio.android.R
import model.SlotRange
import time.Distance2

/** A weekday chip's state: in this slot, in another slot, or in none. */
enum class DayState { SELECTED, OTHER_SLOT, FREE }

/** The schedules sheet: its title and list, with the confirm button over them; hiding it closes the screen. */
@Composable
fun ScheduleEditorComposable(
    viewModel: HasScheduleState,
    listener: SchedulePresenter,
    sheetState: RatingState,
    clickOutsideHides: Boolean,
    fab: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    // The cast gives null when the composition's context is not an Activity; dismissing then
    // closes nothing.
    val activity = LocalContext.current as? Activity
    // Hiding the sheet, however it is hidden, finishes the whole activity rather than only
    // removing the sheet.
    BottomSheetOverlay(state = sheetState, clickOutsideHides = clickOutsideHides, onDismissed = { activity?.finish() }) {
        Box {
            Column {
                Text(viewModel.title, Modifier.padding(16.dp), style = MaterialTheme.typography.h6)
                content()
            }
            // matchParentSize makes this overlay take the Column's size without adding to it, so
            // the button sits 16dp in from the sheet's bottom-end corner over the list.
            Box(Modifier.matchParentSize().padding(16.dp), contentAlignment = Alignment.BottomEnd) { fab() }
        }
    }
}

/**
 * One slot's card: its weekday chips, the always-open switch, its one or two time ranges (a tap
 * edits one, the bin removes it) and the delete button.
 */
@Composable
fun ScheduleListBody(
    schedule: DaySchedule,
    onOpenChange: (Boolean) -> Unit,
    list: List<DaySchedule>,
    onDayClick: (SlotRange) -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    onEnabledChange: (Boolean) -> Unit,
    onCreateSchedule: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    Column(Modifier.padding(16.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            getWeekdaysOrdered().forEach { day ->
                val state = when {
                    // This check comes first, so a day held by this slot shows as SELECTED even
                    // when list also contains this same slot.
                    day in schedule.days -> DayState.SELECTED
                    list.any { day in it.days } -> DayState.OTHER_SLOT
                    else -> DayState.FREE
                }
                // weight(1f) with aspectRatio(1f) gives each chip an equal share of the row and
                // makes it as tall as it is wide.
                LanguageChip(Modifier.weight(1f).aspectRatio(1f), day, state) { onDayClick(day) }
            }
        }
        Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.vellevik_open_always), Modifier.weight(1f))
            Switch(checked = schedule.isAlwaysOpen, onCheckedChange = onOpenChange)
        }
        if (!schedule.isAlwaysOpen) {
            // Non-null only when both second times are set. If just one of them is set, the slot
            // is treated as having a single range and the create button shows.
            val second = schedule.openingTime2?.let { open -> schedule.closingTime2?.let { open to it } }
            // The first range can be removed only while a second one exists, so a timed slot
            // always keeps at least one range.
            TimeRangeRow(Distance2(schedule.openingTime), Distance2(schedule.closingTime), second != null, { onCheckedChange(true) }) { onEnabledChange(true) }
            if (second != null) {
                TimeRangeRow(second.first, second.second, true, { onCheckedChange(false) }) { onEnabledChange(false) }
            } else {
                TextButton(onClick = onCreateSchedule) { Text(stringResource(R.string.vellevik_edit_create_schedule)) }
            }
        }
        TextButton(onClick = onDeleteClick, modifier = Modifier.align(Alignment.End)) { Text(stringResource(R.string.generic_delete)) }
    }
}

@Composable
private fun TimeRangeRow(open: Distance2, close: Distance2, removable: Boolean, onClick: () -> Unit, onRemove: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // clickable comes before padding, so the 12dp vertical padding is part of the tap target.
        Text("${open.formatTime()} - ${close.formatTime()}", Modifier.weight(1f).clickable(onClick = onClick).padding(vertical = 12.dp))
        if (removable) IconButton(onClick = onRemove) { Icon(painterResource(R.drawable.design_ic_delete), stringResource(R.string.generic_delete)) }
    }
}
