/*
 * Draws a stepped slider with labels in a row beneath it; the material slider's float position is
 * rounded back to an Int before it reaches the caller.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * A slider of [sliderSteps] steps over the positions 0 to [sliderSteps], with [labels] below its
 * positions; moving it reports the position reached.
 */
@Composable
fun slider(value: Int, sliderSteps: Int, sliderHeight: Float, inactiveColor: Color, activeColor: Color, labels: List<String>, onValueChange: (Int) -> Unit) {
    Column(Modifier.padding(horizontal = 8.dp)) {
        // The slider's steps count the stops between its two ends, so sliderSteps 4 gives 3 inner
        // stops and the positions 0 to 4; sliderSteps 0 still passes steps 0.
        Slider(
            value = value.toFloat(),
            onValueChange = { onValueChange(it.roundToInt()) },
            modifier = Modifier.fillMaxWidth().heightIn(min = (sliderHeight * 2).dp),
            valueRange = 0f..sliderSteps.toFloat(),
            steps = (sliderSteps - 1).coerceAtLeast(0),
            colors = SliderDefaults.colors(thumbColor = activeColor, activeTrackColor = activeColor, inactiveTrackColor = inactiveColor),
        )
        Row(Modifier.fillMaxWidth()) {
            // Each label gets an equal share of the row's width, whatever their count.
            labels.forEach { Text(it, Modifier.weight(1f), textAlign = TextAlign.Center) }
        }
    }
}
