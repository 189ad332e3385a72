/*
 * Draws one route segment as a single row: an optional leading icon, a divider, the formatted
 * duration, a second divider and an optional trailing icon. The two dividers take equal shares of
 * the space the icons and text leave free, which keeps the duration centered between the icons.
 * The theme is read once and supplies the divider color and both text colors.
 */
package app.roadmap

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.format.DurationStyle
import app.format.formatDuration
import app.route3.ItemIconState
import app.theme.LocalAppTheme
import app.ui.ImageContent
import app.ui.intToDp
import app.ui.line
import app.ui2.FontSizes
import app.ui2.Typography

@Composable
fun RouteItemCard(modifier: Modifier = Modifier, viewModel: ItemIconState) {
    // This one theme snapshot is used for the dividers and for both text color choices below.
    val colors = LocalAppTheme.current

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The top padding of 8 dp separates this card from whatever sits above it in the caller's
        // layout.
        Row(modifier = Modifier
            .padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically)
        {
            // Only an illustration that holds a bitmap is drawn; without one it leaves the
            // slot empty instead of failing.
            val icon = viewModel.leadingIcon
            val leadingIcon = icon.bitmap.bitmap

            if (leadingIcon != null ) {
                // The first modifier pads the image slot and the second gives it the bitmap's own
                // pixel width and height, converted by intToDp.
                ImageContent(
                    Modifier
                        .padding(end = 2.dp),
                    Modifier
                        .width(intToDp(leadingIcon.width))
                        .height(intToDp(leadingIcon.height)),
                    viewModel.leadingIcon,
                )
            }

            // Both dividers have weight 1f, so they split the free width equally; with a 100 dp
            // gap each gets 50 dp, and the start padding sets this line off from the leading icon.
            Divider(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp),
                color = colors.getGray().line,
            )

            // section with duration
            val context = LocalContext.current
            // The scale value is formatted as a duration in MEDIUM style with the current Context,
            // so the result can depend on the device locale.
            Text(
                    text = formatDuration(
                        viewModel.scale,
                        context,
                        style = DurationStyle.MEDIUM
                    ),
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(horizontal = 8.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = FontSizes.textSize15,
                        fontWeight = FontWeight.Normal,
                        fontFamily = Typography.interFamily,
                    ).copy(
                        color = if (viewModel.highlighted) {
                            // Highlighted segments use the strong accent color, and all others use
                            // the gray text color; only the color changes between the two cases.
                            colors.texts.accent.strong
                        } else {
                            colors.getGray().text
                        }
                    ),
                )

            // The end padding mirrors the first divider's start padding, so the text and icons
            // keep equal spacing on both sides.
            Divider(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                color = colors.getGray().line,
            )

            // Same rule as the leading icon: an illustration without a
            // bitmap draws nothing.
            val trailingIcon2 = viewModel.trailingIcon
            val trailingIcon = trailingIcon2.bitmap.bitmap

            if (trailingIcon != null) {
                ImageContent(
                    Modifier
                        .padding(start = 2.dp),
                    Modifier
                        .width(intToDp(trailingIcon.width))
                        .height(intToDp(trailingIcon.height)),
                    viewModel.trailingIcon,
                )
            }
        }
    }
    }
