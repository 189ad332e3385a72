/*
 * Renders one tappable row from a LabelledValueViewModel, with an optional divider below it.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A label with its value at the end of the line, tapped to change it. */
@Composable
fun LabelledValue(model: LabelledValueViewModel, onClick: () -> Unit) {
    Column {
        // clickable comes before padding, so the whole padded row takes taps, not just the text.
        Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp)) {
            // The weight pushes the value to the row's end.
            Text(model.label, modifier = Modifier.weight(1f))
            Text(model.value)
        }
        // The divider sits outside the clickable row, so tapping it does nothing.
        if (model.divider) Divider()
    }
}
