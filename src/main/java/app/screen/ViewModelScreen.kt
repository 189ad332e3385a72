/*
 * Renders one tappable card built from a HomeItemConfig. An outer clickable surface wraps a row
 * holding an image tile, two stacked text lines and optional trailing content. The config's fields
 * flow straight into these children, and no state is kept.
 */
package app.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.compose.surface.contentSurface
import app.semantics.testTag
import app.theme.LocalColorScheme
import app.ui.ImageContent
import app.ui.clickableRipple
import app.ui2.TextStyles
import app.ui2.Icons
import home.HomeItemConfig

@Composable
fun ViewModelScreen(
    viewModel: HomeItemConfig, onClick: () -> Unit,

    ) {
    // Padding comes before clip and clickableRipple, so the outer margin stays outside both the
    // clipped shape and the tap area.
    contentSurface(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).clip(
            shape = Icons.iconSmall
        ).clickableRipple(onClick = { onClick() }),
    ) {
        Row(
            modifier = Modifier.testTag(viewModel.accessibilityIdentifier).padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            contentSurface(
                modifier = Modifier.padding(end = 4.dp).size(50.dp),
                elevation = Icons.iconMedium,
            ) {
                // The image fills the 50dp tile, inset by iconSize on every side; for example, an
                // iconSize of 10dp leaves a 30dp image.
                ImageContent(
                    modifier = Modifier.fillMaxSize().padding(all = viewModel.iconSize),
                    url = viewModel.label,
                )
            }
            // The weight(1f) makes the column take the width the tile and trailing content leave
            // free, which pushes any trailing content to the end.
            Column(
                modifier = Modifier.weight(1f).padding(start = 8.dp),
            ) {
                Text(
                    text = viewModel.backgroundColor.resolve(),
                    color = LocalColorScheme.current.text.primary,
                    style = TextStyles.titleStyle(),
                )
                // This line takes both its text and its color from textColor.
                Text(
                    text = viewModel.textColor.resolve(),
                    color = viewModel.textColor.color(),
                    style = TextStyles.labelStyle(),
                )
            }
            // When content is null, nothing is drawn after the column.
            viewModel.content?.invoke()
        }
    }

}
