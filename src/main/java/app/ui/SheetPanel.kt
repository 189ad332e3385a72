/*
 * Draws a full-screen column, centered vertically, of optional parts: a tinted image, bold title,
 * message, button and caller content. Each part is drawn only when its argument is non-null. Every
 * color, for the image tint, the texts and the button background, is read from the current
 * scheme's overlay colors: main for most parts and muted for the message. The column adds no gap
 * between parts beyond their own padding.
 */
package app.ui

import androidx.compose.foundation.layout.navigationBarsPadding
import app.ui.components3.ButtonState
import app.ui2.TextSizes
import app.ui2.Typography
import app.theme.ColorSchemeFactory
import app.compose.image.ComposeImage
import app.feedback.card.CustomButton
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

internal object SheetPanel {
    /**
     * Only imageSize has a default, so callers pass every other argument, null where a part is not
     * wanted; the image is imageSize dp square, 120 dp by default.
     */
    @Composable
    fun render(
        image: ComposeImage?,
        imageSize: Float = 120f,
        title: AnnotatedString?,
        message: AnnotatedString?,
        buttonText: String?,
        onButtonClick: (() -> Unit)?,
        content: @Composable (() -> Unit)?
    ) {
        // Arrangement.Center gathers the parts into one block in the middle of the height left
        // after the navigation bar padding.
        Column(
            modifier = Modifier.fillMaxSize().navigationBarsPadding(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The tint is handed over as a lambda that reads the overlay main color, the same
            // color the title uses.
            image?.let { image ->
                ImageContent(
                    modifier = Modifier
                        .size(imageSize.dp),
                    image = image.withTint { ColorSchemeFactory.lazyColorScheme.current.overlayColors().main }
                )
            }
            title?.let { title ->
                Text(
                    title,
                    modifier = Modifier
                        .padding(start = 36.dp, top = 16.dp, end = 36.dp, bottom = 16.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = ColorSchemeFactory.lazyColorScheme.current.overlayColors().main,
                        fontSize = TextSizes.textSize17,
                        fontFamily = Typography.interFamily,
                        fontWeight = FontWeight.Bold,
                    )
                )
            }
            // The message has 36 dp below it, against 16 dp in MessageCard; since this column adds
            // no spacing, that padding is what separates the text from the button.
            message?.let { message ->
                Text(
                    message,
                    modifier = Modifier
                        .padding(start = 36.dp, end = 36.dp, bottom = 36.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = ColorSchemeFactory.lazyColorScheme.current.overlayColors().muted,
                        fontSize = TextSizes.textSize15,
                        fontFamily = Typography.interFamily,
                        fontWeight = FontWeight.Medium,
                    )
                )
            }
            // The button is drawn only when both label and handler are given; it is never shown
            // loading, and its background is the overlay main color, passed as a lambda.
            if (buttonText != null && onButtonClick != null) {
                CustomButton(
                    viewModel = ButtonState(
                        text = buttonText,
                        isLoading = false,
                        backgroundColor = { ColorSchemeFactory.lazyColorScheme.current.overlayColors().main },
                    ),
                    onClick = onButtonClick
                )
            }
            // Caller content is drawn last, under the button, inside the same centered block.
            content?.invoke()
        }
    }
}
