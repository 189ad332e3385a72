/*
 * Draws a clickable recharge card from a RechargeCardViewModel: a left block stacks an image over
 * a colored circle, a right column shows the title above a composable status slot, and taps go to
 * onClick.
 */
package app.charge.recharge

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ColorSchemeFactory
import app.ui.ImageContent
import app.ui.clickableItem
import app.ui2.Icons
import app.ui2.TextSizes
import app.ui2.Typography

@Composable
fun RechargeCard(modifier: Modifier = Modifier, viewModel: RechargeCardViewModel) {
    // Clipping to the same shape the Surface uses keeps the click ripple inside the rounded
    // corners; clip has to come before clickableItem for that.
    Surface(
        modifier = modifier
            .clip(Icons.iconSmall())
            .clickableItem(onClick = {
                viewModel.onClick()
            }),
        shape = Icons.iconSmall(),
        color = ColorSchemeFactory.lazyColorScheme.current.form.container.color,
        border = BorderStroke(
            1.dp,
            ColorSchemeFactory.lazyColorScheme.current.form.container.border
        )
    ) {
        // With weights 1 and 1.25 the row splits its width 1:1.25, so a 360dp card gives the
        // circle block 160dp and the text column 200dp.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier.weight(1f).padding(4.dp),
                contentAlignment = Alignment.Center
            ) {
                // circleColor is a composable lambda, so it is called here during composition; the
                // Canvas draw block is not composable and cannot call it.
                val circleColor = viewModel.circleColor()
                // The square canvas sits 16dp inside the 4dp-padded box, and drawCircle with its
                // default radius fills it, so a 160dp box gets a circle 160 - 8 - 32 = 120dp
                // across.
                Canvas(modifier = Modifier.padding(16.dp).fillMaxWidth().aspectRatio(1f)) {
                    drawCircle(color = circleColor)
                }
                ImageContent(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = viewModel.padding),
                    imageModifier = Modifier,
                    image = viewModel.image
                )
            }

            Column(
                modifier = Modifier.weight(1.25f),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = viewModel.title.resolve(),
                    style = TextStyle(
                        fontSize = TextSizes.textSizeTitle,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = Typography.interFamily,
                        color = ColorSchemeFactory.lazyColorScheme.current.text.heading
                    )
                )
                viewModel.status()
            }
        }
    }
}
