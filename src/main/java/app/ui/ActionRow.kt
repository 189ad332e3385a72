/*
 * Draws a 50 dp action bar with a divider line on top and a row under it holding a left and a
 * right tappable half. Each half forwards its tap to the PagerCallback. The left half is drawn
 * only when the DualTextItem has a left text or icon. The right half is always drawn, so with no
 * left content it spans the whole row. Both halves use one medium-weight text style, and each
 * takes its colour from the item.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.lazyColorScheme
import app.ui2.Fonts
import app.ui2.Typography

/**
 * The caller's modifier is applied to the inner Row, not the outer Column, so the 50 dp height,
 * the background and the divider stay fixed whatever the caller passes.
 */
@Composable
fun ActionRowContent(
    modifier: Modifier = Modifier,
    listener: PagerCallback,
    viewModel: DualTextItem
) {
    Column(
        modifier = Modifier
            .height(50.dp)
            .background(lazyColorScheme.current.getContainer().surface.main.background)
    ) {
        Divider(color = lazyColorScheme.current.getDivider().line)
        Row(modifier = modifier) {
            // Both halves use weight 1f and split the row evenly when both are shown. When this
            // box is skipped, the right half takes the full width, while the separator after it is
            // still drawn.
            if (viewModel.leftText != null || viewModel.leftIcon != null) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickableRipple { listener.onLeftClick() },
                    contentAlignment = Alignment.Center
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The icon comes before the text on the left, the mirror of the right
                        // side. It sits in a 30 dp outer box with a 24 dp inner size.
                        viewModel.leftIcon?.let { icon ->
                            ImageContent(
                                mainModifier = Modifier.size(30.dp), sizeModifier = Modifier.size(24.dp),
                                content = icon
                            )
                        }
                        viewModel.leftText?.let { leftText ->
                            Text(
                                text = leftText,
                                style = TextStyle(
                                    fontSize = Typography.actionTextSize,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = Fonts.appFamily
                                ).copy(color = viewModel.leftTextColor())
                            )
                        }

                    }
                }
            }
            VerticalSeparator()
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickableRipple { listener.onRightClick() },
                contentAlignment = Alignment.Center
            ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null right text becomes an empty string, so the right half still takes its
                // share and stays clickable even with nothing visible in it.
                Text(
                    text = viewModel.rightText ?: AnnotatedString(""),
                    style = TextStyle(
                        fontSize = Typography.actionTextSize,
                        fontWeight = FontWeight.Medium,
                        fontFamily = Fonts.appFamily
                    ).copy(color = viewModel.rightTextColor())
                )
                // On the right the icon follows the text, so the two halves read outward from the
                // centre separator.
                viewModel.rightIcon?.let { icon ->
                    ImageContent(
                        mainModifier = Modifier.size(30.dp),
                        sizeModifier = Modifier.size(24.dp),
                        content = icon
                    )
                }
            }
        }
    }
}
}
