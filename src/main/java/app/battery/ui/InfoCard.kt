/*
 * Lays out one price component as a row of a shaped colour swatch, a title and a right-aligned
 * amount, all taken from a PriceComponentViewModel. The 1:3:1 weights give the swatch a fifth of
 * the row width, the title three fifths and the amount a fifth. The colour lambdas are invoked
 * during composition. A missing title or amount colour becomes Color.Unspecified, so Text falls
 * back to the ambient content colour.
 */
package app.battery.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.pricing.ui.PriceComponentViewModel
import app.ui2.TextSizes
import app.ui2.Typography

@Composable
fun InfoCard(modifier: Modifier = Modifier,
             viewModel: PriceComponentViewModel) {
    // The row's height comes from the caller's modifier, for example a weighted share in ItemList.
    // The swatch's fillMaxHeight stretches it to that height.
    Row(modifier = modifier,
        verticalAlignment = Alignment.CenterVertically) {

        // Coloured swatch of the component, shaped by the view model
        Surface(modifier = Modifier
            .weight(1.0f)
            .fillMaxHeight(1.0f),
            shape = viewModel.shape,
            color = viewModel.icon.invoke()) {
        }
        // The 12dp horizontal padding sits inside the title's three-fifths share, keeping it apart
        // from the swatch and the amount.
        Text(text = viewModel.title.resolve(),
            modifier = Modifier
                .weight(3.0f)
                .padding(horizontal = 12.dp),
            style = TextStyle(fontSize = TextSizes.textSize15,
                fontWeight = FontWeight.Normal,
                fontFamily = Typography.interFamily)
                .copy(color = viewModel.title.color?.invoke() ?: Color.Unspecified)
        )
        // End alignment pushes the amount to the right edge of its one-fifth share.
        Text(text = viewModel.amount.resolve(),
            modifier = Modifier.weight(1.0f),
            textAlign = TextAlign.End,
            style = TextStyle(fontSize = TextSizes.textSize15,
                fontWeight = FontWeight.SemiBold,
                fontFamily = Typography.interFamily)
                .copy(color = viewModel.amount.color?.invoke() ?: Color.Unspecified))
    }
}
