/*
 * Draws a full-screen column of optional parts, top to bottom: image, bold title, message, button,
 * then caller content. Each part appears only when its argument is given, so with every argument
 * null the column is empty. Text colors come from the current color scheme's text colors and sizes
 * from the shared text sizes. The column keeps 44 dp clear at the top and puts 20 dp between
 * parts.
 */
package app.ui

import androidx.compose.foundation.layout.navigationBarsPadding
import app.ui.conditionalModifier as thenIf
import app.ui.components3.ButtonState
import app.ui2.TextSizes
import app.ui2.Typography
import app.theme.ColorSchemeFactory
import app.compose.image.ComposeImage
import app.feedback.card.ProductCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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

internal object MessageCard {
    /**
     * Only title and message have no default, so every call must pass them, even as null;
     * imageSize is read as dp, so the default 120f gives a 120 by 120 dp image.
     */
    @Composable
    fun render(
        image: ComposeImage? = null,
        imageSize: Float = 120f,
        title: String?,
        message: AnnotatedString?,
        content: @Composable (() -> Unit)? = null,
        onClick: (() -> Unit)? = null,
        buttonText: String? = null,
        onButtonClick: (() -> Unit)? = null
    ) {
        // Navigation bar padding comes first in the chain, so the 44 dp top padding and the
        // children stay clear of the bars; spacedBy adds its 20 dp only between parts that are
        // actually drawn.
        Column(
            modifier = Modifier.navigationBarsPadding()
                .fillMaxSize()
                .padding(top = 44.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image is drawn as given, with no tint, in a square of imageSize dp.
            image?.let { image ->
                ImageContent(
                    modifier = Modifier
                        .size(imageSize.dp),
                    image = image
                )
            }

            // The title has 16 dp above and below and 36 dp at the sides, so under an image it
            // sits 20 + 16 = 36 dp below it.
            title?.let { title ->
                Text(
                    title,
                    modifier = Modifier
                        .padding(start = 36.dp, top = 16.dp, end = 36.dp, bottom = 16.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = ColorSchemeFactory.lazyColorScheme.current.textColors().primary,
                        fontSize = TextSizes.textSize17,
                        fontFamily = Typography.interFamily,
                        fontWeight = FontWeight.Bold,
                    )
                )
            }
            message?.let { message ->
                Text(
                    message,
                    modifier = Modifier
                        .padding(start = 36.dp, end = 36.dp, bottom = 16.dp)
                        // The message only reacts to taps when a click handler is given
                        .thenIf(onClick != null) {
                            // Keyed on onClick, remember keeps one tap lambda across
                            // recompositions and builds a new one only when the handler changes.
                            val onTap: () -> Unit = remember(onClick) { { onClick?.invoke() } }
                            it.clickableNoRipple(onClick = onTap)
                        },
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = ColorSchemeFactory.lazyColorScheme.current.textColors().secondary,
                        fontSize = TextSizes.textSize15,
                        fontFamily = Typography.interFamily,
                        fontWeight = FontWeight.Medium,
                    )
                )
            }
            // The button needs both its label and its handler; if either is null no button is
            // drawn.
            if (buttonText != null && onButtonClick != null) {
                ProductCard(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    viewModel = ButtonState(text = buttonText),
                    onClick = onButtonClick
                )
            }
            // Caller content goes last, under the button, and each element it emits gets the same
            // 20 dp spacing as the other parts.
            content?.invoke()
        }
    }
}
