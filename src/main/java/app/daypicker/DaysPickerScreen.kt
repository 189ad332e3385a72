/*
 * Shows a bottom sheet where a duration is edited as a count of whole days plus hours and minutes,
 * with a save button. The current values come from the PickerViewModel's days and hours state
 * flows. Each edit, the save and the dismiss go to the PickerListener through small function
 * classes: UpdateDaysFunction, UpdateHoursFunction and ConfirmSaveAction. A click on save does not
 * call listener.save directly. It goes through listener.showSheet, with SaveFunction as the
 * completion.
 */
package app.daypicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.core2.AppGlobals
import app.layout.insetsPadding
import app.planner.SaveButton
import app.theme.AppTheme
import app.ui.BottomSheetOverlay
import app.ui.SheetValue
import app.ui.rememberRatingState
import app.ui.rememberSaveButtonState
import app.ui.rememberScope
import app.ui.components2.SectionTitle
import app.ui2.TextStyles
import app.util.helpers.quantityString
import com.lorravo.compose.numberpicker.HoursNumberPicker
import com.lorravo.compose.numberpicker.NumberPicker
import com.norvirio.android.R

/**
 * The title becomes the sheet's section header. The sheet starts expanded, and dismissing it calls
 * listener.onBack.
 */
@Composable
fun DaysPicker(title: String, listener: PickerListener, viewModel: PickerViewModel) {

    val days = viewModel.daysState.rememberScope()
    val hours = viewModel.hoursState.rememberScope()

    val sheetState = rememberRatingState(initialValue = SheetValue.Expanded)
    val lazyColorScheme = AppTheme.colors.current
    val backgroundColor = lazyColorScheme.getGray().background
    val scope = rememberCoroutineScope()
    // The listener, the remembered coroutine scope and the sheet state are handed to
    // ConfirmSaveAction, which the save button runs on click.
    BottomSheetOverlay(
        sheetState = sheetState,
        fab = {
            SaveButton(
                modifier = Modifier.insetsPadding(),
                state = rememberSaveButtonState(),
                onSaveClick = ConfirmSaveAction(listener, scope, sheetState)
            )
        },
        mode = 1,
        backgroundColor = backgroundColor
    ,
        onDismiss = { listener.onBack() },

        content = {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AppTheme.colors.current.getGray().background, shape = RectangleShape)
                .insetsPadding()
                .padding(bottom = 96.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The zIndex of 999 draws the title above the other children of the Column.
            SectionTitle(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
                    .zIndex(999f),
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(start = 16.dp, top = 20.dp)
            ) {
                // The day picker offers only 0 to 2. Its value is taken from daysState, and each
                // change goes to listener.updateDays rather than straight to the view model.
                NumberPicker(
                    value = days.value,
                    onValueChange = UpdateDaysFunction(listener),
                    range = 0..2,
                    textStyle = TextStyles.titleStyle().copy(color = AppTheme.colors.current.getGray().text)
                )
                // This is the label after the day picker. quantityString picks the plural form of
                // the resource that matches days.value, and the result is lowercased.
                Text(
                    text = quantityString(
                        AppGlobals.context(),
                        R.plurals.vellevik_days_title,
                        days.value
                    ).lowercase(),
                    modifier = Modifier.padding(start = 8.dp, end = 16.dp),
                    style = TextStyles.titleStyle().copy(color = AppTheme.colors.current.getGray().text)

                )
                // Minutes are offered in steps of ten (0, 10, 20, 30, 40, 50). The picked hours
                // and minutes go to listener.updateHours together as one FullHours value. Weight
                // 1f gives this picker the rest of the row's width.
                HoursNumberPicker(
                    modifier = Modifier.weight(1f),
                    value = hours.value,
                    minutesRange = 0..50 step 10,
                    hoursDivider = { Spacer(modifier = Modifier.width(4.dp)) },
                    minutesDivider = { Spacer(modifier = Modifier.width(4.dp)) },
                    onValueChange = UpdateHoursFunction(listener),
                    textStyle = TextStyles.titleStyle().copy(color = AppTheme.colors.current.getGray().text)
                )
            }

        }
    })
}
