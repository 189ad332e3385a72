package app.login

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import c0.decorate
import app.format.clock
import app.ui2.TextSize
import app.ui2.inter
import app.drawing.styleText
import app.theme.ColorSchemeFactory.lazyColorScheme
import app.feedback.card.PrimaryButton
import login.LoginActionListener
import app.ui.components3.ButtonState

@Composable
fun RgpdButton(button: ButtonState, listener: LoginActionListener) {

    Column (
        modifier = Modifier
            .decorate()
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The caller supplies the whole ButtonState, so the label, loading and colours all come
        // from outside. This composable only wires up the click.
        PrimaryButton(
            button = button,
            onClick = {
                listener.openRGPD()
            }
        )

        // The year is read from clock() on each recomposition and appended after the fixed prefix.
        // The colour goes in a SpanStyle, while the size, weight and font come from the TextStyle.
        Text(
            text = styleText(
                "@ Northwind ${clock().now.yearInt}",
                SpanStyle(color = lazyColorScheme.current.typeColor.light.color)
            ),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = TextSize.Helper2,
                fontWeight = FontWeight.Light,
                fontFamily = inter
            )
        )
    }

}
