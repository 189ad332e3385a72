/*
 * Draws a labelled text button whose optional icon comes first. The icon is sized from the model's
 * icon size and keeps a 4 dp gap before the label.
 */
package button

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import model.ButtonViewModel

/** A text button with its icon before the label, in the accent colour. */
@Composable
fun ActionButton(modifier: Modifier = Modifier, model: ButtonViewModel, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // When the model has no icon, only the label is shown.
            model.icon?.let {
                // The padding sits inside the fixed size, so the 4 dp gap comes out of the icon's
                // drawn area rather than adding to its width.
                Icon(painterResource(it.resource), contentDescription = null, modifier = Modifier.size(it.size.size).padding(end = 4.dp))
            }
            Text(model.text)
        }
    }
}
