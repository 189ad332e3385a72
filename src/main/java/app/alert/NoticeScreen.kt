/*
 * Lays out a themed notice as styled text above a small outlined button, with colors taken from
 * the notice model. The button's click goes to the caller's handler, or does nothing when that
 * handler is null.
 */
package app.alert

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.feedback.card.CustomButton as ChargemapButton
import app.ui.components3.ButtonState as ButtonModel
import app.ui2.Fonts as ChargemapFonts
import app.ui2.TextSizes as ChargemapTextSizes

@Composable
fun NoticeScreen(viewModel: ThemedNotice, onClick: (() -> Unit)?) {
    // Padding is applied to the top and sides only; the bottom gap comes from the row below.
    Column(modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp)) {
        Text(
            text = viewModel.text,
            textAlign = TextAlign.Start,
            style = TextStyle(
                fontSize = ChargemapTextSizes.body,
                fontWeight = FontWeight.Normal,
                fontFamily = ChargemapFonts.family
            ).copy(color = viewModel.contentColor())
        )
        Row(modifier = Modifier.padding(bottom = 4.dp)) {
            // The button gets a transparent fill with its border and label both in the content
            // color, so it reads as an outline on the notice background.
            ChargemapButton(
                modifier = Modifier.weight(1f),
                viewModel = ButtonModel(
                    text = viewModel.label,
                    backgroundColor = { androidx.compose.ui.graphics.Color.Transparent },
                    contentColor = viewModel.contentColor,
                    borderColor = viewModel.contentColor,
                    size = ButtonModel.Size.Small
                ),
                onClick = onClick ?: {}
            )
            // With weights 1 and 1.1, the button takes 1 / 2.1 ≈ 48% of the row width, and this
            // spacer fills the rest.
            Spacer(modifier = Modifier.weight(1.1f))
        }
    }
}
