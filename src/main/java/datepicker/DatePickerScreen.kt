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
import buttons.FloatingActionButtonWithState
import format.currentInstant
import insets.applyInsets
import picker.HoursMinutes
import picker.HoursMinutesPicker
import picker.VerticalPareNumberPicker
import theme.LocalAppTheme
import timezone.currentTimezone
import app.ui2.TextSizes
import app.ui2.Typography
import korlibs.time.PatternDateFormat
import korlibs.time.DateTime
import korlibs.time.DateTimeTz
import korlibs.time.TimeSpan
import app.injection2.BottomSheetOverlay
import app.ui.SheetValue
import app.injection2.collectAsScopedState
import app.injection2.rememberRatingState
import korlibs.time.days

/**
 * Shows a day wheel and an optional hour/minute wheel in a bottom sheet. Picking a value writes it
 * straight into the view model's state flows.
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
    // The slider flow holds the day index, 0 to 5, not an hour.
    val currentHour by viewModel.sliderValue.collectAsScopedState()
    val currentMinute by viewModel.pickerValue.collectAsScopedState()
    val scope = rememberCoroutineScope()

    // The sheet starts expanded, so the pickers are visible as soon as the screen appears.
    val sheetState = rememberRatingState(initialValue = SheetValue.Expanded)

    BottomSheetOverlay(
        sheetState = sheetState,
        floatingActionButton = {
            FloatingActionButtonWithState(
                modifier = Modifier.applyInsets(),
                state = androidx.emoji2.text.q_2.h(null),
                onAction = {
                    listener.showSheet(scope, sheetState, listener::save)
                }
            )
        },
        mode = 1,
        alwaysVisible = showArrow,
        backgroundColor = LocalAppTheme.current.colors.background,
        onCloseSheet = listener::onBack,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .applyInsets()
                .padding(bottom = 96.dp)
        ) {
            // With the time picker shown, content starts at the left so the time picker can take
            // the remaining width. Without it, the day wheel alone is centred.
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 20.dp)
                    .fillMaxWidth(),
                horizontalArrangement = when (showSeconds) {
                    true -> Arrangement.Start
                    false -> Arrangement.Center
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (showOk) {
                    if (showSeconds) {
                        Modifier.fillMaxHeight()
                    }
                    // The day wheel's indexes 0 to 5 match the view model's slider range, which is
                    // clamped to the same bounds.
                    VerticalPareNumberPicker(
                        modifier = Modifier,
                        // index 5 is the earliest date, each step below it is one day earlier
                        label = { index ->
                            val day = DateTimeTz(
                                DateTime(viewModel.minDate.a).add(0, -((5 - index).toDouble()).days),
                                viewModel.minDate.b
                            )
                            PatternDateFormat.a_2.a("EEE. dd MMMM").d(currentTimezone()).b(day)
                        },
                        currentNumberIndex = currentHour,
                        onEriValueChange = { index ->
                            viewModel.sliderValue.value = index
                            viewModel.selectedDate.value = DateTimeTz(
                                DateTime(viewModel.minDate.a).add(0, -((5 - index).toDouble()).days),
                                viewModel.minDate.b
                            )
                        },
                        color = LocalAppTheme.current.palette.primary.main,
                        numberOption = IntRange(0, 5),
                        textStyle = TextStyle(
                            fontSize = TextSizes.textSize15,
                            fontWeight = FontWeight.Normal,
                            fontFamily = Typography.interFamily
                        ).copy(color = LocalAppTheme.current.colors.text)
                    )
                }

                // The time picker appears only when showSeconds is true, even though its wheels
                // are hours and minutes.
                if (showSeconds) {
                    // Takes the remaining row width through weight, next to the day wheel.
                    HoursMinutesPicker(
                        modifier = Modifier.weight(1f),
                        value = currentMinute,
                        minuteOptions = viewModel.minuteRange,
                        hourLabel = TimeUnitLabels.hourLabel,
                        minuteLabel = TimeUnitLabels.minuteLabel,
                        onValueChange = { time ->
                            val pickerValue = viewModel.pickerValue
                            pickerValue.value = HoursMinutes(time.hour, time.minute)
                            val selectedDate = viewModel.selectedDate
                            selectedDate.value = DateTimeTz(
                                DateTime.b(selectedDate.value.a, pickerValue.value.hour, pickerValue.value.minute, 103),
                                viewModel.minDate.b
                            )
                            if (!viewModel.allowFuture) {
                                // Applies only when future times are not allowed.
                                val value = selectedDate.value
                                // a time that is not before now falls back to now
                                if (!(currentInstant().a() > value.a())) {
                                    // The date and the picker are both reset from the current
                                    // time, so the wheels never show a time other than the stored
                                    // one.
                                    selectedDate.value = currentInstant()
                                    pickerValue.value = HoursMinutes(
                                        DateTime(currentInstant().a).hours,
                                        DateTime(currentInstant().a).minutes
                                    )
                                }
                            }
                        },
                        color = LocalAppTheme.current.palette.primary.main,
                        textStyle = TextStyle(
                            fontSize = TextSizes.textSize15,
                            fontWeight = FontWeight.Normal,
                            fontFamily = Typography.interFamily
                        ).copy(color = LocalAppTheme.current.colors.text)
                    )
                }
            }
        }
    }
}
