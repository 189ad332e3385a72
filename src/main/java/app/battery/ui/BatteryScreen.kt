/*
 * Shows a titled card with a 0–100 range slider for picking lower and upper battery percentages.
 * The slider value lives in remembered state, seeded once from the listener's batteryRange.
 * RangeSetter writes each drag step into that state, which recomposes the two percentage labels
 * above the slider. RangeCommitAction reads the state only when a drag finishes and passes rounded
 * integer bounds to the listener, so the listener never sees intermediate thumb positions.
 */
package app.battery.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RangeSlider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.surface.contentSurface as ContentCard
import app.theme.LocalColorScheme
import app.ui2.TextSizes
import app.ui2.Typography
import app.ui2.AppLogger
import com.norvirio.android.R
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BatteryLevel(viewModel: PositionListener) {
    // Seeded from the listener only on first composition; later changes to batteryRange do not
    // reset the slider.
    val rangeState = remember {
        mutableStateOf(viewModel.batteryRange)
    }
    // Taking min and max of both ends keeps the labels in ascending order even if start exceeds
    // endInclusive. The rounding matches RangeCommitAction, so the labels show exactly what gets
    // committed: 19.6..80.4 reads "20%" and "80%".
    val min = min(rangeState.value.endInclusive, rangeState.value.start).roundToInt()
    val max = max(rangeState.value.endInclusive, rangeState.value.start).roundToInt()
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The section title is the string resource upper-cased at runtime, in the section-title
        // colour from the current scheme.
        Text(text = stringResource(R.string.generic_battery)
            .uppercase(),
            modifier = Modifier
                .padding(start = 16.dp, top = 20.dp, end = 16.dp),
            style = TextStyle(fontSize = TextSizes.textSize13,
                fontWeight = FontWeight.Medium,
                fontFamily = Typography.jakartaFamily)
                .copy(color = LocalColorScheme.current.text.sectionTitle)

        )
        ContentCard(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)) {
            Column(modifier = Modifier.padding(16.dp)) {
                // Current lower and upper bounds shown above the slider
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp)
                    .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(text = "$min%",
                        style = AppLogger.captionStyle()
                            .copy(color = LocalColorScheme.current.controls.slider.label)
                    )
                    Text(text = "$max%",
                        style = AppLogger.captionStyle()
                            .copy(color = LocalColorScheme.current.controls.slider.label)
                    )
                }

                // steps = 99 gives 99 inner stops, so 0..100 splits into 100 intervals and the
                // thumbs snap to whole percentages. The tick colours are fully transparent, so the
                // stops stay invisible. The setter is remembered, but a new commit action is built
                // on every recomposition.
                RangeSlider(modifier = Modifier.padding(horizontal = 12.dp),
                    value = rangeState.value,
                    valueRange = 0.0f..100.0f,
                    colors = SliderDefaults.colors(
                        thumbColor = LocalColorScheme.current.brand.value.primary.main,
                        activeTrackColor = LocalColorScheme.current.brand.value.primary.main,
                        inactiveTrackColor = LocalColorScheme.current.brand.value.primary.variant,
                        activeTickColor = Color(0x00FFFFFF),
                        inactiveTickColor = Color(0x00FFFFFF)),
                    onValueChange = remember { RangeSetter(rangeState) },
                    steps = 99,
                    onValueChangeFinished = RangeCommitAction(viewModel, rangeState)

                )
            }
        }

    }

}
