/*
 * Draws a rounded, clickable image tile for a SelectablePhoto, with an optional status spinner in
 * its top-end corner. Taps are forwarded to the listener's onClicked. The photo's fillSize decides
 * whether the image fills the tile width or stays a 24dp icon. A non-null isSelected adds an
 * AnimatedSpinner whose isDone follows that value.
 */
package app.stationedit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.AnimatedSpinner
import app.ui.ImageContent
import app.ui.clickableRipple
import app.ui.weightedSize

@Composable
fun ValidationButton(
    modifier: Modifier = Modifier,
    viewModel: SelectablePhoto,
    listener: ValidationButtonListener
) {
    // Clipping before the background keeps the secondary background colour inside the 24dp rounded
    // corners; in the reverse order the fill would draw square.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .background(AppTheme.colors.background.secondary)
    ) {
        // The ripple and click handler wrap the whole image area, so a tap anywhere on the tile
        // triggers onClicked.
        ImageContent(
            modifier = clickableRipple(
                modifier = Modifier
                    .height(IntrinsicSize.Max)
                    .weightedSize(1, 1),
                onClick = {
                    listener.onClicked()
                }
            ),
            size = if (viewModel.fillSize)
                Modifier
                    .fillMaxWidth()
                    .weightedSize(1, 1)
            else Modifier.size(24.dp),
            image = viewModel.image
        )

        // A null isSelected shows no spinner at all; true or false is passed straight through as
        // isDone.
        viewModel.isSelected?.let { isDone ->
            AnimatedSpinner(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp),
                isDone = isDone
            )
        }
    }
}
