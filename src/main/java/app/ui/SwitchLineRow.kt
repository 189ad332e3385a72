/*
 * Draws one labelled switch row; the switch shows model.isChecked and only reports taps through
 * onCheckedChange.
 */
package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A label with a switch at the end of the line. */
@Composable
fun SwitchLine(modifier: Modifier = Modifier, model: SwitchLineViewModel, onCheckedChange: (Boolean) -> Unit) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 gives the label all the width the switch leaves, which keeps the switch at the
        // end.
        Text(model.text(), modifier = Modifier.weight(1f))
        Switch(checked = model.isChecked, onCheckedChange = onCheckedChange, enabled = model.isEnabled)
    }
}
