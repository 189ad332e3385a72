/*
 * Draws a bottom sheet with a day wheel and an hour-and-minute wheel, both bound to the state
 * flows of DatePickerViewModel. The day wheel's index goes into sliderValue and the time wheel's
 * value into pickerValue, and each change rebuilds selectedDate from them. The sheet's floating
 * button hands the sheet state and the listener's save to showSheet, and closing the sheet calls
 * onBack. DatePickerScreen only maps its own flags onto the parameters of DatePickerContent.
 */
package datepicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose.floatingActionButtonWithState
import insets.applyInsets
import com.lorravo.compose.numberpicker.FullHours as HoursMinutes
import picker.HoursMinutesPicker
import picker.VerticalPareNumberPicker
import theme.LocalAppTheme
import app.ui2.TextSizes
import app.ui2.Typography
import korlibs.time.DateFormat
import korlibs.time.DateTime
import korlibs.time.DateTimeTz
import app.injection2.BottomSheetOverlay
import app.ui.SheetValue
import app.ui.rememberScope as collectAsScopedState
import app.ui.rememberRatingState
import korlibs.time.days

/**
 * showSeconds adds the time wheels and left-aligns the row, showOk adds the day wheel, showArrow
 * becomes the overlay's alwaysVisible, and listener takes the button click and the close.
 */
@Composable
internal fun DatePickerContent(
    title: String,
    showSeconds: Boolean,
    showOk: Boolean = true,
    showArrow: Boolean,
    listener: SaveListener,
    viewModel: DatePickerViewModel
) {
    // Index 0..5 of the day wheel; reading it from sliderValue keeps the wheel in step with the
    // view model's initial index and with onEriValueChange.
    val currentHour by viewModel.sliderValue.collectAsScopedState()
    // Hours and minutes on the time wheel; the future check below can also overwrite them with the
    // current time.
    val currentMinute by viewModel.pickerValue.collectAsScopedState()
    val scope = rememberCoroutineScope()

    // The sheet starts expanded; the overlay and the showSheet call share this one state.
    val sheetState = rememberRatingState(initialValue = SheetValue.Expanded)

    // The remembered scope and sheetState go to showSheet together with listener::save, so the
    // listener acts on the same sheet that is drawn here.
    BottomSheetOverlay(
        sheetState = sheetState,
        floatingActionButton = {
            floatingActionButtonWithState(
                modifier = Modifier.applyInsets(),
                shouldCollapse = false,
                onClick = {
                    listener.showSheet(scope, sheetState, listener::save)
                }
            )
        },
        mode = 1,
        alwaysVisible = showArrow,
        backgroundColor = LocalAppTheme.current.colors.background.primary,
        onCloseSheet = listener::onBack,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .applyInsets()
                .padding(bottom = 96.dp)
        ) {
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 20.dp)
                    .fillMaxWidth(),
                horizontalArrangement = when (showSeconds) {
                    // Start when the time wheels are present, so the day wheel sits at the left
                    // and the time picker's weight(1f) fills the rest of the row; Center when only
                    // the day wheel shows.
                    true -> Arrangement.Start
                    false -> Arrangement.Center
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (showOk) {
                    if (showSeconds) {
                        Modifier.fillMaxHeight()
                    }
                    // The label and the selection use the same mapping: index i is minDate minus
                    // (5 - i) days, so index 5 is minDate itself and index 3 is two days before
                    // it. On a change the day becomes selectedDate; with the time wheels shown it
                    // takes pickerValue's hours and minutes, otherwise it keeps minDate's time of
                    // day.
                    VerticalPareNumberPicker(
                        modifier = Modifier,
                        // index 5 is the earliest date, each step below it is one day earlier
                        label = { index ->
                            val day = DateTimeTz.local(
                                viewModel.minDate.local - ((5 - index).toDouble()).days,
                                viewModel.minDate.offset
                            )
                            day.format(DateFormat("EEE. dd MMMM"))
                        },
                        currentNumberIndex = currentHour,
                        onEriValueChange = { index ->
                            viewModel.sliderValue.value = index
                            viewModel.selectedDate.value = DateTimeTz.local(
                                (viewModel.minDate.local - ((5 - index).toDouble()).days).let { day ->
                                    if (showSeconds) day.copyDayOfMonth(hours = viewModel.pickerValue.value.hours, minutes = viewModel.pickerValue.value.minutes) else day
                                },
                                viewModel.minDate.offset
                            )
                        },
                        color = LocalAppTheme.current.palette.primary.main,
                        numberOption = IntRange(0, 5),
                        textStyle = TextStyle(
                            fontSize = TextSizes.textSize15,
                            fontWeight = FontWeight.Normal,
                            fontFamily = Typography.interFamily
                        ).copy(color = LocalAppTheme.current.colors.text.primary)
                    )
                }

                if (showSeconds) {
                    // pickerValue is set first, then selectedDate keeps its day, takes the new
                    // hours and minutes and is placed in minDate's offset.
                    HoursMinutesPicker(
                        modifier = Modifier.weight(1f),
                        value = currentMinute,
                        minuteOptions = viewModel.minuteRange,
                        hourLabel = TimeUnitLabels.hourLabel,
                        minuteLabel = TimeUnitLabels.minuteLabel,
                        onValueChange = { time ->
                            val pickerValue = viewModel.pickerValue
                            pickerValue.value = HoursMinutes(time.hours, time.minutes)
                            val selectedDate = viewModel.selectedDate
                            selectedDate.value = DateTimeTz.local(
                                selectedDate.value.local.copyDayOfMonth(hours = pickerValue.value.hours, minutes = pickerValue.value.minutes),
                                viewModel.minDate.offset
                            )
                            if (!viewModel.allowFuture) {
                                // With allowFuture false, any time at or after the moment of the
                                // check is replaced. For example, picking 18:00 on today's date at
                                // 17:20 resets selectedDate to now and both wheels to 17:20.
                                val value = selectedDate.value
                                // a time that is not before now falls back to now
                                if (!(DateTimeTz.nowLocal().utc > value.utc)) {
                                    selectedDate.value = DateTimeTz.nowLocal()
                                    pickerValue.value = HoursMinutes(
                                        DateTimeTz.nowLocal().local.hours,
                                        DateTimeTz.nowLocal().local.minutes
                                    )
                                }
                            }
                        },
                        color = LocalAppTheme.current.palette.primary.main,
                        textStyle = TextStyle(
                            fontSize = TextSizes.textSize15,
                            fontWeight = FontWeight.Normal,
                            fontFamily = Typography.interFamily
                        ).copy(color = LocalAppTheme.current.colors.text.primary)
                    )
                }
            }
        }
    }
}

/**
 * The date-time picker sheet's content, [DatePickerContent] under the names the sheet passes: [showDate] shows the
 * hour and minute wheels, [showTime] the day wheel; [withDefault] keeps the sheet open on a tap outside it. OK hides
 * the sheet, then saves through [uiController].
 */
@Composable
internal fun DatePickerScreen(
    title: String,
    showDate: Boolean,
    showTime: Boolean,
    withDefault: Boolean,
    uiController: SaveListener,
    viewModel: DatePickerViewModel
) = DatePickerContent(
    title = title,
    showSeconds = showDate,
    showOk = showTime,
    showArrow = withDefault,
    listener = uiController,
    viewModel = viewModel
)
