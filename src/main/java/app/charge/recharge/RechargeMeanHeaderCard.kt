/*
 * Draws one centered line of semi-bold text inside a shaped, colored surface. The text and both
 * colors come from a RechargeMeanHeaderCardViewModel.
 */
package app.charge.recharge

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.surface.shapedSurface
import app.ui2.Icons
import app.ui2.TextSizes
import app.ui2.Typography

@Composable
fun RechargeMeanHeaderCard(viewModel: RechargeMeanHeaderCardViewModel) {
    Modifier.padding(top = 4.dp).let {
        // The background color lambda is called here, during composition, so a new value appears
        // on recomposition. The surface shape comes from Icons.iconMedium().
        shapedSurface(it, color = viewModel.backgroundColor(), shape = Icons.iconMedium()) {
            Modifier.fillMaxWidth().padding(16.dp).let {
                // copy sets the text color on top of the base style. fillMaxWidth is needed so
                // TextAlign.Center centers the text across the whole card, not just within the
                // text's own width.
                Text(
                    viewModel.text,
                    it,
                    style = TextStyle(
                        fontSize = TextSizes.textSize15,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = Typography.fontFamily,
                    ).copy(color = viewModel.textColor()),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
