/*
 * Draws a chip view model as a pill-shaped surface. ActionButton is clickable and
 * SecondaryActionButton is not. Both use a custom background for a CustomChipViewModel and the
 * default container color otherwise, then hand the content to StatusHeader.
 */
package app.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components3.ChipViewModel
import app.ui.components3.CustomChipViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    viewModel: ChipViewModel,
    onClick: () -> Unit
) {
    // A CustomChipViewModel's own background takes precedence over the container color.
    val color = when (viewModel) {
        is CustomChipViewModel -> viewModel.customBackgroundColor()
        else -> viewModel.getContainerColor()
    }
    Surface(
        onClick = onClick,
        modifier = modifier,
        // 50 percent corners give a pill shape
        shape = RoundedCornerShape(50),
        color = color
    ) {
        StatusHeader(viewModel)
    }
}

@Composable
fun SecondaryActionButton(
    modifier: Modifier = Modifier,
    viewModel: ChipViewModel,
) {
    val color = when (viewModel) {
        is CustomChipViewModel -> viewModel.customBackgroundColor()
        else -> viewModel.getContainerColor()
    }
    // Without onClick this Surface has no click handling, so this variant is display-only.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(50),
        color = color
    ) {
        StatusHeader(viewModel)
    }
}
