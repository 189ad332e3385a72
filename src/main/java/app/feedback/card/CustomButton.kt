/*
 * Draws a button from the fields of a ButtonState. Its size picks the text size, the spacing
 * passed to StyledText and the edge length of icons and spinner, while its round value sets the
 * content padding. It then hands shape, colours, border and elevation to CustomButtonUI. The
 * content lambda lays out start icon, text and end icon, or only a progress spinner while
 * isLoading is true.
 */
package app.feedback.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.semantics.testTag
import app.drawing.toAnnotatedText
import app.ui.ImageContent
import app.ui.components3.ButtonState
import app.ui2.TextSizes

@Composable
fun CustomButton(
    modifier: Modifier = Modifier,
    viewModel: ButtonState,
    onClick: () -> Unit
) {
    val textSize = if (viewModel.size == ButtonState.Size.Normal) TextSizes.large else TextSizes.small
    val iconPadding = if (viewModel.size == ButtonState.Size.Normal) 4 else 2
    val allPadding = if (viewModel.size == ButtonState.Size.Normal) 20 else 14
    val allRound = viewModel.round
    // Half the rounding is the vertical padding and the padding beside an icon, so with round 16
    // the top and bottom padding are 8 dp.
    val halfRound = allRound / 2
    // A border is drawn only when borderColor is set; it is a function, called here to get the
    // stroke colour.
    val buttonStroke = viewModel.borderColor?.let { stroke ->
        BorderStroke(viewModel.borderWidth, stroke())
    }
    // A missing tag becomes an empty test tag. The IntrinsicSize.Max height lets the row's height
    // follow its tallest child.
    val buttonMod = modifier.testTag(viewModel.tag ?: "").height(IntrinsicSize.Max)
    val startIcon = viewModel.icon
    val endIcon = viewModel.endIcon
    // With text and at most one icon, the side without an icon gets the full rounding as padding
    val textPadding = if (viewModel.text != null && (startIcon == null || endIcon == null)) {
        when {
            // For a start icon with text and round 16, the padding is 8 dp at the start and 16 dp
            // at the end, beside the text.
            startIcon != null -> PaddingValues(
                start = halfRound.dp,
                top = halfRound.dp,
                end = allRound.dp,
                bottom = halfRound.dp
            )
            endIcon != null -> PaddingValues(
                start = allRound.dp,
                top = halfRound.dp,
                end = halfRound.dp,
                bottom = halfRound.dp
            )
            else -> PaddingValues(
                start = allRound.dp,
                top = halfRound.dp,
                end = allRound.dp,
                bottom = halfRound.dp
            )
        }
    } else {
        // This applies when both icons are present or there is no text, giving even padding on all
        // sides.
        PaddingValues(halfRound.dp)
    }
    CustomButtonUI(
        modifier = buttonMod,
        onClick = onClick,
        enabled = viewModel.enabled,
        shape = viewModel.shape,
        color = viewModel.backgroundColor(),
        border = buttonStroke,
        contentPadding = textPadding,
        elevation = when (viewModel.dense) {
            // Dense buttons keep the default elevations but rise to 4 dp when pressed. Other
            // buttons are flat in the default, pressed and disabled states.
            true -> ButtonDefaults.elevation(pressedElevation = 4.dp)
            false -> ButtonDefaults.elevation(0.dp, 0.dp, 0.dp)
        },
    ) {
        val listContent = listOfNotNull(
            viewModel.icon, viewModel.text, viewModel.endIcon
        )
        val withIcon = listOf(viewModel.icon, viewModel.endIcon).any { listIcon -> listIcon != null }
        // Center is used when only one of icon, text and end icon is present. Any mix of two or
        // three spreads them apart with SpaceBetween.
        val justify = if (listContent.size == 1) Arrangement.Center else Arrangement.SpaceBetween
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = justify,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (!viewModel.isLoading) {
                if (withIcon) {
                    // This spacer and the closing one share equal weight, so they take all spare
                    // width and keep the icons and text together in the middle of the full-width
                    // row.
                    Spacer(modifier = Modifier.weight(1f))
                }
                startIcon?.let { imageContent ->
                    ImageContent(
                        modifier = Modifier.padding(vertical = 2.dp).size(allPadding.dp), image = imageContent
                    )
                }
                viewModel.text?.let {
                    // The padding handed over is 4 dp for Normal size and 2 dp otherwise.
                    StyledText(
                        it.toAnnotatedText(),
                        iconPadding.dp,
                        textSize,
                        viewModel,
                    )
                }
                endIcon?.let { imageContent ->
                    ImageContent(
                        modifier = Modifier.padding(vertical = 2.dp).size(allPadding.dp), image = imageContent
                    )
                }
                if (withIcon) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            } else {
                // While loading, the icons and text are left out and the spinner takes their
                // place, sized like an icon (20 dp Normal, 14 dp otherwise).
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(allPadding.dp).testTag(viewModel.progressTag),
                        color = viewModel.spinnerColor(),
                        strokeWidth = 2.dp,
                    )
                }
            }
        }
    }
}
