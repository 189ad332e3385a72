/*
 * Draws a value card: inside a content surface, a centred row shows the card's 34dp image followed
 * by its text in bold Typography.interFamily at TextSizes.textSize21.
 */
package app.telrefen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.surface.contentSurface
import app.theme.ColorSchemeFactory
import app.ui.ImageContent
import app.ui2.TextSizes
import app.ui2.Typography

@Composable
fun TelreFenValueCard(modifier: Modifier = Modifier, viewModel: TelreFenViewActivityUIViewModel.UIValueCard) {
    contentSurface(modifier) {
        // 36dp is applied above and below only; the horizontal spacing comes from the 8dp padding
        // around the text.
        Row(modifier = Modifier.padding(vertical = 36.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            ImageContent(modifier = Modifier.size(34.dp), image = viewModel.image)
            // The text lambda is composable, so it is called here during composition rather than
            // being held in the view model as a finished string.
            Text(
                modifier = Modifier.padding(8.dp),
                text = viewModel.text(),
                style = TextStyle(
                    fontFamily = Typography.interFamily,
                    fontWeight = FontWeight.Bold,
                    fontSize = TextSizes.textSize21,
                    color = ColorSchemeFactory.lazyColorScheme.current.gray.text
                ),
            )
        }
    }
}
