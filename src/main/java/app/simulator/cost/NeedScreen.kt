/*
 * Renders the cost simulator's need screen as a column padded by 16 dp with 16 dp gaps. It holds a
 * bold, centered helper heading, a 16:9 illustration and a full-width clickable subtitle label.
 * Only the label's state comes from the view model. Its clicks go to the listener, while the
 * heading text and the illustration are fixed resources.
 */
package app.simulator.cost

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norvirio.android.R
import app.compose.image.ComposeImageResourceComposableIllustration
import app.feedback.card.SubtitleLabel
import app.illustrations.Illustrations
import app.theme.lazyColorScheme
import app.theme.IllustrationType
import app.ui.ImageContent
import app.ui2.TextSizes
import app.ui2.Typography

@Composable
fun showNeed(viewModel: SyvoRoNeedViewModel, listener: NeedButtonListener) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The heading is read from string resources and drawn in the theme's primary color rather
        // than the secondary color used for the error message.
        Text(
            text = stringResource(id = R.string.simulator_helper),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style =
            TextStyle(
                fontSize = TextSizes.textSize15,
                fontWeight = FontWeight.Bold,
                fontFamily = Typography.interFamily,
            ).copy(color = lazyColorScheme.current.colors().primary.color)
        )
        // aspectRatio 16f/9f makes the height follow the width. For example, a 320 dp width gives
        // a height of 180 dp.
        ImageContent(
            modifier = Modifier.aspectRatio(16f/9f),
            image = ComposeImageResourceComposableIllustration {
                // The illustration is picked by the SyvoRo type and does not depend on the view
                // model.
                Illustrations.drawable(IllustrationType.SyvoRo)
            }
        )
        // The label's content comes entirely from viewModel.needButton, and its click is forwarded
        // unchanged to the listener.
        SubtitleLabel(
            modifier = Modifier.fillMaxWidth(),
            viewModel = viewModel.needButton,
            onClick = {
                listener.onNeedButtonClick()
            }
        )
    }
}
