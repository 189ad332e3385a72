/*
 * Renders the recharge header as a content surface that holds a centered column. The column shows
 * an illustration above RechargeMeanHeaderContent. The image is resolved from the holder's session
 * ThemedImage through getColorRes, and the text parts come from its headerViewModel.
 */
package app.charge.recharge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.image.ResourceIllustration
import app.compose.surface.contentSurface
import app.ui.ImageContent
import app.ui.getColorRes
import app.ui.weightedSize

@Composable
fun RechargeMeanHeaderScreen(viewModel: RechargeMeanHeaderStateHolder) {
    contentSurface(Modifier.padding(top = 16.dp)) {
        Column(
            Modifier.padding(16.dp),
            Arrangement.spacedBy(4.dp),
            Alignment.CenterHorizontally,
        ) {
            // The illustration is 175 dp tall with weightedSize(4, 3) applied, and it sits inside
            // a full-width outer modifier.
            ImageContent(
                Modifier.height(175.dp).weightedSize(4, 3),
                Modifier.fillMaxWidth(),
                ResourceIllustration(getColorRes(image = viewModel.session)),
            )

            // The content parts land directly in this Column, so they share its 4 dp spacing and
            // horizontal centering.
            RechargeMeanHeaderContent(viewModel.headerViewModel)
        }
    }
}
