/*
 * Floating action button driven by a view model: clicks and the pressed lift work only while idle,
 * and the content swaps between an icon and a loading indicator.
 */
package app.ui.compose

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ImageContent
import app.ui.components3.SimpleFloatingActionButtonViewModel

@Composable
fun ActionButton(
    modifier: Modifier,
    viewModel: SimpleFloatingActionButtonViewModel,
    onClick: () -> Unit,
) {
    FloatingActionButton(
        onClick = {
            if (viewModel.isIdle) {
                onClick()
            }
        },
        modifier = modifier,
        backgroundColor = viewModel.backgroundColor() ?: MaterialTheme.colors.secondary,
        elevation = FloatingActionButtonDefaults.elevation(
            defaultElevation = 4.dp,
            pressedElevation = if (viewModel.isIdle) 8.dp else 4.dp,
        ),
    ) {
        if (!viewModel.isLoading) {
            // With no icon and not loading, the button has no content.
            viewModel.icon?.let { image ->
                ImageContent(
                    modifier = Modifier,
                    imageModifier = Modifier.requiredSize(24.dp),
                    image = image.withTint { viewModel.contentColor() ?: Color.Unspecified },
                )
            }
        } else {
            LoadingIndicator(modifier = Modifier.requiredSize(24.dp))
        }
    }
}
