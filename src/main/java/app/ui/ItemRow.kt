/*
 * Draws a single row holding an optional icon, a label resolved from the view model and the value
 * text at the far end. The row sits in a box that carries the click handler.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppTheme
import app.ui2.TextStyles

@Composable
fun ItemRow(modifier: Modifier = Modifier, viewModel: InputLabelledViewModel, onClick: () -> Unit) {
    // The caller's modifier goes on the inner Row, so padding or size set there does not change
    // this clickable box.
    Box(modifier = Modifier.clickableRipple(enabled = false, onClick = onClick)) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            // With no icon the label starts at the row's edge; otherwise an 8 dp gap follows the
            // 22 dp image.
            viewModel.icon?.let { image ->
                ImageContent(modifier = Modifier.padding(end = 8.dp), imageModifier = Modifier.size(22.dp), image = image)
            }
            // Weight 1 takes the remaining width, pushing the value text to the end.
            Text(
                text = viewModel.text.resolve(),
                style = TextStyles.labelStyle().copy(color = LocalAppTheme.current.content.text.base.secondary.emphasis),
                modifier = Modifier.weight(1.0f)
            )
            Text(
                text = viewModel.value,
                style = TextStyles.bodyStyle().copy(color = LocalAppTheme.current.content.text.base.primary.muted)
            )
        }
    }
}
