package app.onboarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.prireza.BubbleAlignment
import app.prireza.BubbleColors
import app.prireza.BubbleInfo
import app.prireza.BubbleStyle
import app.prireza.BubbleTarget
import app.prireza.UIBubbleViewModel
import app.theme.ColorSchemeFactory

/**
 * top is read as dp and shifts the whole bubble vertically; a negative value moves it up.
 */
@Composable
fun OnboardingCard(viewModel: UIBubbleViewModel, top: Float) {
    val color = ColorSchemeFactory.lazyColorScheme.current.container.surface.primary.value
    val alignment = BubbleAlignment.None
    val style = BubbleStyle.TRIANGLE_ISOSCELES
    // Width, radius and roundness of the bubble target all share the same 4f value.
    val width = 4f
    val rad = 4f
    val roundness = 4f
    // The bubble fills its parent minus 20 dp on each side, so its size follows the container
    // rather than the text.
    BubbleInfo(
        Modifier.fillMaxSize().padding(horizontal = 20.dp).offset(y = top.dp),
        SerializableBubbleInfo.rememberBubble(
            color,
            16,
            5,
            28,
            BubbleTarget(BubbleColors.bubbleColor, 0.7f, width, rad, roundness, true)
        ),
        viewModel
    )
}
