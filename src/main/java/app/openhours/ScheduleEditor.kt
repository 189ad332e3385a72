/*
 * Draws an expanded sheet with two side-by-side pickers for opening and closing time. Each picker
 * lists the same generated time slots as hours and minutes. The selected positions come from the
 * view model's flows through rememberScope. Each pick is reported to the listener only as a slot
 * index. The floating button hands the sheet state and a coroutine scope to the listener's onSave.
 */
package app.openhours

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.drawing.buildTimeSlots
import androidx.compose.foundation.layout.navigationBarsPadding
import app.theme.LocalColorScheme
import app.ui.SheetValue
import app.ui.rememberRatingState
import app.ui.rememberScope
import app.ui.compose.floatingActionButtonWithState
import app.ui2.TextStyles
import app.ui2.SecondaryStyles
import numberpicker.ListItemPicker
import app.sheet.ScaffoldHost
import com.norvirio.android.R

@Composable
fun ScheduleEditor(
    listener: ScheduleListener,
    viewModel: ScheduleViewModel
) {
    // The view model stores positions in its own buildTimeSlots list, so labels match only if both
    // calls yield the same slots in the same order.
    val timeSlots = remember {
        buildTimeSlots()
    }

    val openHourIndex = rememberScope (viewModel.openHourIndex)
    val closeHourIndex = rememberScope (viewModel.closeHourIndex)

    // The sheet starts expanded, and the same state object is later passed to onSave.
    val expandedState = rememberRatingState(SheetValue.Expanded)
    // The scope is cancelled when the editor leaves composition, and it is handed to the save
    // handler.
    val scope = rememberCoroutineScope()
    ScaffoldHost(
        viewModel,
        listener,
        expandedState,
        false,
        {
            // The button is pinned to the bottom-right corner and lifted above the navigation bar.
            floatingActionButtonWithState(modifier = Modifier.align(Alignment.BottomEnd).navigationBarsPadding(), shouldCollapse = false, onClick = ScheduleSaveAction(listener, scope, expandedState))
        }
    ) {
        // Labels and picker text share the theme's gray text color.
        val color = LocalColorScheme.current.gray.text
        val labelTextStyle = SecondaryStyles.primaryStyle().let {
            it.copy(color = color)
        }

        val textStyle = TextStyles.titleStyle().let {
            it.copy(color = color)
        }

        // The 96.dp bottom padding keeps space below the pickers, where the floating button sits.
        Column(modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 8.dp).padding(top = 20.dp, bottom = 96.dp)) {
            // Equal weights and padding keep each label centred over its picker in the next row.
            Row(modifier = Modifier.fillMaxWidth(1f), horizontalArrangement = Arrangement.Start, verticalAlignment= Alignment.Top) {
                Text(text = stringResource(R.string.vellevik_edit_schedule_opening_time), modifier = Modifier.padding(horizontal = 8.dp).weight(1f), textAlign = TextAlign.Center, style= labelTextStyle)
                Text(text = stringResource(R.string.vellevik_edit_schedule_closing_time), modifier = Modifier.padding(horizontal = 8.dp).weight(1f), textAlign = TextAlign.Center, style= labelTextStyle)
            }
            Row(modifier = Modifier.padding(top = 8.dp).fillMaxWidth(1f), horizontalArrangement = Arrangement.Start, verticalAlignment= Alignment.Top) {
                // Format turns an index into zero-padded hours and minutes, so a slot with hour 9
                // and minute 5 shows as 09:05. The range allows every slot index.
                ListItemPicker(
                    modifier = Modifier.padding(horizontal = 8.dp).weight(1f),
                    format = { "%02d:%02d".format(timeSlots[it].hour, timeSlots[it].minute) },
                    value = openHourIndex.value,
                    onValueChange = OpenHoursRef(listener),
                    textStyle = textStyle,
                    range = timeSlots.indices
                )

                // Same slots and formatting as the opening picker, but bound to the closing index
                // and updateCloseHours.
                ListItemPicker(
                    modifier = Modifier.padding(horizontal = 8.dp).weight(1f),
                    format = { "%02d:%02d".format(timeSlots[it].hour, timeSlots[it].minute) },
                    value = closeHourIndex.value,
                    onValueChange = CloseHoursRef(listener),
                    textStyle = textStyle,
                    range = timeSlots.indices
                )
            }
        }
    }
}
