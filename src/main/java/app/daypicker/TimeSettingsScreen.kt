/*
 * Shows a bottom-sheet dialog for choosing a duration as hours and minutes. The view model's
 * timeState feeds the TimeSlider. Each slider change writes back to durationState, and timeState
 * is derived from durationState, so the slider's displayed value follows from that state. The OK
 * button routes through the listener's showSheet with onSave. Submitting the sheet calls onBack.
 */
package app.daypicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.rememberCoroutineScope
import app.ui.compose.FloatingActionButtonState
import app.ui.components2.ComponentTitle
import app.ui.components3.floatingActionButtonWithState
import app.ui2.TextSizes
import app.ui2.Typography
import androidx.compose.runtime.collectAsState
import app.ui.rememberRatingState
import app.ui.SheetValue
import app.ui.BottomSheetOverlay
import text.FormatText
import app.theme.ColorSchemeFactory
import app.timepicker.TimeSlider
import com.norvirio.android.R
import app.time.Duration
import app.insets.imePadding
import app.insets.navigationBarsPadding

object TimeSettingsScreen {
    @Composable
    fun TimeSettings(viewModel: TimeSettingsViewModel, listener: TimeSettingsListener, title: String) {
        // Collecting here makes the screen recompose whenever the derived hours and minutes
        // change.
        val timeState by viewModel.timeState.collectAsState()
        val coroutineScope = rememberCoroutineScope()
        // The sheet state starts expanded. The same object is handed to showSheet so the listener
        // can act on this sheet.
        val ratingState = rememberRatingState(SheetValue.Expanded)
        BottomSheetOverlay(
            scaffoldState = ratingState,
            sheetContent = {
                floatingActionButtonWithState(
                    modifier = Modifier.navigationBarsPadding().imePadding(),
                    floatingActionButtonState = FloatingActionButtonState(text = FormatText(R.string.generic_actions_ok)),
                    icon = {
                        listener.showSheet(coroutineScope, ratingState, listener::onSave)
                    }
                )
            },
            sheetType = 1,
            onSubmitted = listener::onBack,
            content = {
                Column(
                    modifier = Modifier.navigationBarsPadding().imePadding().padding(bottom = 96.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ComponentTitle(text = title, modifier = Modifier.padding(top = 10.dp))

                    TimeSlider(
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 20.dp),
                        value = timeState,
                        range = 0..50 step 10,
                        hoursLabel = PrimaryTimeLabels.hoursLabel,
                        minutesLabel = PrimaryTimeLabels.minutesLabel,
                        onValueChange = {
                            viewModel.durationState.value = Duration(Duration.hoursToMillis(it.hours).plus(Duration.minutesToMillis(it.minutes)))
                        },
                        textStyle = TextStyle(fontSize = TextSizes.textSize15, fontWeight = FontWeight.Medium, fontFamily = Typography.interFamily).copy(
                            color = ColorSchemeFactory.lazyColorScheme.current.gray.value
                        )
                    )
                }
            }
        )
    }
}
