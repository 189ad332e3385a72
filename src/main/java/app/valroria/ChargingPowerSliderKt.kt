/*
 * Draws a titled charging-power slider inside a padded surface. The slider's position is read from
 * the source's StateFlow, and each change the slider reports goes straight to onSliderChange. The
 * step labels are built from onSliderValue, so callers control both the kW values shown and how a
 * step maps back to their model.
 */
package app.valroria

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.ColorSchemeFactory.current as contentSurface
import app.compose.surface.contentSurface as surface
import app.ui.rememberScope
import app.ui.slider
import app.ui2.TextSizes
import com.norvirio.android.R

/**
 * onSliderValue is called for each index 0 through 5 on every composition to build six labels; for
 * example, index 3 mapped to 22 yields "22kW".
 */
@Composable
fun ChargingPowerSlider(
    viewModel: ChargingPowerSource,
    onSliderChange: (Int) -> Unit,
    onSliderValue: (Int) -> Int
) {
    // This composable never writes sliderValue itself, so a new position reaches the slider only
    // after the owner of the flow publishes it.
    val sliderValue by rememberScope(viewModel.threadContextResolver)
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.generic_charging_power).uppercase(),
            modifier = Modifier.padding(start = 16.dp, top = 36.dp, end = 16.dp),
            style = TextStyle(
                fontSize = TextSizes.textSize13,
                fontWeight = fontWeightLight,
                fontFamily = jakartaFamily,
                color = contentSurface.gray.x700
            )
        )
        surface(Modifier.padding(16.dp)) {
            Column {
                // One label per slider step, e.g. "22kW"
                slider(
                    value = sliderValue,
                    sliderSteps = 5,
                    sliderHeight = 15f,
                    inactiveColor = contentSurface.gray.x400,
                    activeColor = contentSurface.lightBlue.x400,
                    labels = (0..5).map { i -> "${onSliderValue(i)}kW" },
                    onValueChange = onSliderChange
                )
            }
        }
    }
}
