/*
 * Draws one connector row from a ConnectorUiViewModel: a tinted illustration, the view model's
 * styled text filling the remaining width, and an optional trailing icon, followed by an optional
 * inset divider. Enablement picks the tints, alpha fades both icons, and a click handler is
 * attached only when isClickable is true.
 */
package app.connector.identifier

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.semantics.testTag
import app.theme.AppTheme
import app.ui.ImageContent
import app.ui.clickableRipple
import app.ui2.TextSizes
import app.ui2.Typography

@Composable
fun Connector(
    viewModel: ConnectorUiViewModel,
    showDivider: Boolean,
    onClick: () -> Unit
) {
    // The test tag is applied first. The ripple click modifier is chained only for clickable rows,
    // so other rows get no click handling and no ripple.
    Row(
        modifier = Modifier
            .testTag(viewModel.accessibilityIdentifier).let {
                when(viewModel.isClickable) {
                    true -> it.clickableRipple(onClick = onClick)
                    false -> it
                }
            },
        verticalAlignment = Alignment.CenterVertically
    ) {

        ImageContent(
            modifier = Modifier
                .size(50.dp)
                .padding(start = 8.dp)
                .alpha(viewModel.alpha),
            imageModifier = Modifier.fillMaxSize(),
            image = viewModel.icon.withTint {
                if(viewModel.isEnabled) {
                    AppTheme.colors.icon.primary.neutral
                } else {
                    AppTheme.colors.text.tertiary
                }
            }
        )

        Text(
            text = viewModel.text(),
            modifier = Modifier.padding(16.dp).weight(1f),
            style = TextStyle(
                fontSize = TextSizes.textSizeMedium,
                fontWeight = FontWeight.Normal,
                fontFamily = Typography.interFamily
            ).copy(color = AppTheme.colors.gray.medium)
        )

        if(viewModel.rightIcon != null) {
            ImageContent(
                modifier = Modifier
                    .padding(start = 4.dp, top = 4.dp, bottom = 4.dp, end = 12.dp)
                    .alpha(viewModel.alpha),
                imageModifier = Modifier.size(24.dp),
                image = ComposeImageResourceColored(viewModel.rightIcon.drawable) {
                    if(viewModel.isEnabled) {
                        // The icon's own tint wins over the theme color
                        viewModel.rightIcon.tint?.invoke() ?: AppTheme.colors.icon.secondary.neutral
                    } else {
                        AppTheme.colors.text.tertiary
                    }
                }
            )
        }
    }
    // The divider is emitted after the Row rather than inside it, indented 16dp from the start.
    if(showDivider) {
        Divider(
            color = AppTheme.colors.ruler.divider,
            startIndent = 16.dp
        )
    }
}
