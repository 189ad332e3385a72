/*
 * Draws the pass order offer as a row that holds a spacer and a centred column. The column stacks
 * a themed text, with the pass name set in bold, above an order button that passes taps straight
 * to the buyPass callback.
 */
package app.torrevia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.feedback.card.ProductCard
import app.ui.components3.ButtonState
import app.ui2.TextSizes
import app.ui2.Typography
import app.theme.ColorSchemeFactory
import app.drawing.TextStyles.applyStyleToMatch
import com.norvirio.android.R

// Pass order offer: a centered text with the pass name highlighted, and an order button calling [buyPass].
@Composable
fun showPassOrder(
    buyPass: () -> Unit,
) {
    Row(
        modifier = Modifier.padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spacer comes first in the row, so the column sits after it, and the column's
        // leftward offset pulls its content back toward it.
        showSpacer(height = 40)
        // The offset only moves drawing 20 dp to the left, so the column still takes its weighted
        // width in layout and the row's measured size stays the same.
        Column(
            modifier = Modifier.weight(2f).offset(x = (-20).dp, y = 0.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The colour is read from the current colour scheme during composition, so the text
            // follows the active theme.
            Text(
                text = applyStyleToMatch(
                    text = stringResource(id = R.string.order_chargemap_pass_for_charging),
                    match = stringResource(id = R.string.pass_name),
                    style = SpanStyle(fontWeight = FontWeight.Bold),
                ),
                modifier = Modifier.padding(bottom = 4.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = TextSizes.textSize15,
                    fontWeight = FontWeight.Normal,
                    fontFamily = Typography.interFamily,
                ).copy(color = ColorSchemeFactory.lazyColorScheme.current.colors().textColor),
            )
            // Each tap calls buyPass directly, and the button label comes from generic_order.
            ProductCard(
                modifier = Modifier.padding(top = 4.dp),
                viewModel = ButtonState(stringResource(id = R.string.generic_order)),
                onClick = buyPass,
            )
        }
    }
}
