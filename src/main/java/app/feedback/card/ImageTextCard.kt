/*
 * Renders a tappable card that stacks an image above centred text inside ImageTextCardSurface. The
 * caller's modifier is extended to fill the width and inset by 8dp before onClick is attached
 * through cardClickable. The image and text paddings are set as a pair, so they control the gap
 * between the two.
 */
package app.feedback.card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.ui.ImageContent
import app.ui.ImageTextCardSurface
import app.ui.modifier.cardClickable
import app.ui2.textSize15
import app.ui2.interFamily
import app.theme.LocalColorScheme

@Composable
fun ImageCard(
    modifier: Modifier = Modifier,
    image: ComposeImageResourceColored,
    text: String,
    onClick: () -> Unit
) {
    // Modifier order matters: padding comes before cardClickable, so the click modifier applies to
    // the area inside the 8dp margin, not to the margin itself.
    ImageTextCardSurface(
        modifier = modifier.fillMaxWidth().padding(8.dp).cardClickable(onClick = onClick),
        content = {
            Column {
                // Size is applied before padding, so the 16dp top and 2dp bottom padding sit
                // inside the 50dp box. This leaves 50 - 18 = 32dp of height for the image. The
                // second positional argument is a separate fillMaxSize modifier.
                ImageContent(
                    modifier = Modifier
                        .size(50.dp)
                        .padding(top = 16.dp, bottom = 2.dp),
                    Modifier.fillMaxSize(),
                    image = image
                )

                // The 2dp top padding adds to the image's 2dp bottom padding, giving a 4dp gap.
                // The 16dp bottom padding matches the image's 16dp top padding. The colour is read
                // from LocalColorScheme during composition.
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .padding(top = 2.dp, bottom = 16.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = LocalColorScheme.current.text.primary,
                        fontSize = textSize15,
                        fontWeight = FontWeight.Light,
                        fontFamily = interFamily
                    )
                )
            }
        }
    )
}
