/*
 * Draws a single banner row made of an optional leading image and annotated text, centered
 * vertically. The text uses light Inter at TextSizes.textSize15 in the theme's gray icon color,
 * with 8dp padding on each side.
 */
package feedback2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImage
import app.theme.lazyColorScheme
import app.ui.ImageContent
import app.ui2.TextSizes
import app.ui2.Typography

object AlertBanner {

    @Composable
    fun show(image: ComposeImage? = null, text: AnnotatedString, visible: Boolean = true) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The leading slot has three cases. When an image is given, it is drawn at 22dp. With
            // no image and visible true, a blank 22dp Spacer keeps the text indented as if an icon
            // were there. With no image and visible false, the slot is dropped and the text starts
            // after only its 8dp padding. visible has no effect when an image is given.
            if (image != null)
                ImageContent(
                    Modifier.size(22.dp),
                    Modifier.fillMaxSize(),
                    image = image
                )
            else if(visible) Spacer(Modifier.size(22.dp))

            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 8.dp),
                style = TextStyle(
                    fontSize = TextSizes.textSize15,
                    fontWeight = FontWeight.Light,
                    fontFamily = Typography.interFamily
                ).copy(
                    color = lazyColorScheme.current.gray.icon
                )
            )
        }
    }
}
