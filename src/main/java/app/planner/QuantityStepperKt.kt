/*
 * Draws a horizontal quantity control: a circled minus button, a text, and a circled plus button.
 * Each button forwards its tap to the QuantityListener it is given. The text arrives ready to
 * show, so the caller keeps the count and must update the text after onMinus or onPlus.
 */
package app.planner

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.lazyColorScheme
import app.ui2.AppFonts
import app.ui2.TextSizes

@Composable
fun QuantityStepper(
    modifier: Modifier = Modifier,
    listener: QuantityListener,
    text: String,
    padding: Float = 8f
) {
    // CenterVertically keeps the text lined up with the two bordered icon buttons, which are
    // taller than one line of text.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        IconButton(
            onClick = listener::onMinus,
            modifier = Modifier
                .border(1.dp, lazyColorScheme.current.getGray().light, CircleShape)
                .padding(4.dp)
        ) {
            MinusIconContent.instance()
        }
        // padding is a plain Float that is turned into dp here, so the default 8f puts 8.dp on
        // each side of the number, between the two buttons.
        Text(
            modifier = Modifier.padding(horizontal = padding.dp),
            text = text,
            style = TextStyle(
                fontSize = TextSizes.body,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.primary
            ).copy(color = lazyColorScheme.current.getGray().dark)
        )
        // This button has the same border and inner padding as the minus button, so the two
        // circles match in size.
        IconButton(
            onClick = listener::onPlus,
            modifier = Modifier
                .border(1.dp, lazyColorScheme.current.getGray().light, CircleShape)
                .padding(4.dp)
        ) {
            PlusIconContent.instance()
        }
    }
}
