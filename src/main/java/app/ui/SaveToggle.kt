/*
 * Lays out a settings row from a SwitchLineViewModel: an optional leading icon, a label and a
 * ToggleCheckbox that reports changes through onToggle, with an optional indented divider below.
 * The whole row is dimmed to 60% opacity when the model is disabled. The label becomes tappable
 * only when onAction is supplied.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.LocalColorScheme
import app.ui2.AppShapes
import app.ui2.TextSizes
import app.ui2.Typography

@Composable
fun SaveToggle(
    modifier: Modifier = Modifier,
    viewModel: SwitchLineViewModel,
    onToggle: (Boolean) -> Unit,
    onAction: (() -> Unit)? = null,
) = Column(modifier) {
    // The checkbox sits inside this Row, so a disabled model dims it along with the icon and
    // label.
    Row(
        modifier = Modifier.conditionalModifier(!viewModel.isEnabled) { it.alpha(0.6f) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        viewModel.leadingIcon?.let { icon ->
            ImageContent(
                image = icon,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(24.dp),
            )
        }
        // weight(1f) gives the label the space left over after the icon and checkbox, which pushes
        // the checkbox to the row's end.
        Text(
            text = viewModel.text(),
            modifier = Modifier
                .clip(AppShapes.small)
                .conditionalModifier(onAction != null) {
                    // Keyed on onAction, so a new action gets a new wrapper while an unchanged one
                    // keeps the same click callback across recompositions.
                    it.clickableNoRipple(onClick = remember(onAction) { NullableActionLambda(onAction) })
                }
                .padding(4.dp)
                .fillMaxWidth()
                .weight(1f),
            style = TextStyle(
                fontSize = TextSizes.textSize15,
                fontWeight = FontWeight.Medium,
                fontFamily = Typography.interFamily,
            )
                .copy(color = LocalColorScheme.current.text.primary),
        )
        ToggleCheckbox(
            viewModel = viewModel, onToggle = onToggle,
            text = viewModel.accessibilityIdentifier
        )
    }
    if (viewModel.divider) Divider(
        color = LocalColorScheme.current.ruler.line,
        startIndent = 16.dp,
    )
}
