/*
 * Lays out a chip's optional start icon, text and end icon in a vertically centered, padded row.
 * The start icon and the text are sized from the chip size. Each part is drawn only when its value
 * is non-null, so a chip without icons shows only its text.
 */
package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ImageContent
import app.ui.components3.ChipSize
import app.ui.components3.ChipViewModel
import app.ui.components3.CustomChipViewModel
import app.ui2.TextSizes

@Composable
fun StatusHeader(viewModel: ChipViewModel) {
    Row(
        modifier = Modifier.padding(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        viewModel.startIcon?.let {
            // The when lists every ChipSize case with no else branch. Adding a size therefore
            // needs a new branch here and in the font size below.
            val iconSize = when (viewModel.size) {
                ChipSize.MAX -> 24.dp
                ChipSize.MEDIUM, ChipSize.NORMAL -> 20.dp
                ChipSize.MICRO, ChipSize.XSMALL -> 16.dp
            }
            ImageContent(
                modifier = Modifier.size(iconSize),
                image = it
            )
        }
        viewModel.text?.let {
            Text(
                it,
                style = viewModel.textStyle.copy(
                    color = when (viewModel) {
                        is CustomChipViewModel -> viewModel.customTextColor()
                        else -> viewModel.getContentColor()
                    },
                    fontSize = when (viewModel.size) {
                        ChipSize.MAX -> TextSizes.textSize13
                        ChipSize.MEDIUM, ChipSize.NORMAL -> TextSizes.textSize11
                        ChipSize.MICRO, ChipSize.XSMALL -> TextSizes.textSize9
                    }
                ),
                modifier = Modifier.padding(horizontal = 4.dp)
            )
        }
        // The end icon stays 20 dp whatever the chip size, unlike the start icon.
        viewModel.endIcon?.let {
            ImageContent(
                modifier = Modifier.size(20.dp),
                image = it
            )
        }
    }
}
