/*
 * Lays out a line of gray text beside a secondary action button on a padded surface, in a
 * full-width row with both items vertically centred. The caller supplies the text and the button's
 * ChipViewModel, and nothing is kept as state.
 */
package app.chargedetails

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.compose.surface.contentSurface
import app.theme.LocalColorScheme
import app.ui.components.SecondaryActionButton
import app.ui.components3.ChipViewModel
import app.ui2.TextSizes
import app.ui2.Typography

@Composable
fun TextChipRow(text: String, chipViewModel: ChipViewModel) {
    contentSurface(modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 8.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weighting the text gives it all the width the button leaves, so long text wraps
            // instead of pushing the button out of the row. The 2dp end padding keeps the text
            // close to the button.
            Text(
                text = text,
                modifier = Modifier
                    .padding(16.dp, 16.dp, 2.dp, 16.dp)
                    .weight(1f),
                style = TextStyle(
                    fontSize = TextSizes.textSize13,
                    fontWeight = FontWeight.Normal,
                    fontFamily = Typography.interFamily
                ).copy(color = LocalColorScheme.current.gray.text)
            )
            // The button keeps its natural size. Its 16dp end padding matches the text's 16dp
            // start inset.
            SecondaryActionButton(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .padding(vertical = 10.dp),
                viewModel = chipViewModel
            )
        }
    }
}
