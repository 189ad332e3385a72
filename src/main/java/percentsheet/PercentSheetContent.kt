package percentsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.compose.floatingActionButtonWithState
import kotlin.math.roundToInt

/**
 * The percent sheet: its title, the level picked (in 5 % steps) on a slider, and the confirm
 * button, which closes the sheet through [onClose].
 */
@Composable
fun PercentSheetContent(viewModel: PercentViewModel, onClose: () -> Unit, title: String) {
    val selected by viewModel.selectedPercent.collectAsState()
    val fraction = selected ?: viewModel.initial
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title)
        Text("${(fraction * 100).roundToInt()} %", Modifier.padding(top = 16.dp).testTag("percent"))
        Slider(
            value = fraction,
            onValueChange = { viewModel.selectedPercent.value = (it * 20).roundToInt() / 20f },
            steps = 19,
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp).testTag("percentSlider"),
        )
        floatingActionButtonWithState(shouldCollapse = false, onClick = onClose)
    }
}
