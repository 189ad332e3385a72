/*
 * Draws an onboarding bubble in the scheme's light blue for the given view model. It fills the
 * available size, with 20 dp of horizontal inset, and is shifted vertically by `top`, read as dp.
 */
package app.onboarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.prireza.BubbleUi.BubbleInfo
import app.prireza.UIBubbleViewModel
import app.prireza.rememberBubbleState
import app.theme.ColorSchemeFactory

@Composable
fun OnboardingCard(viewModel: UIBubbleViewModel, top: Float) {
    val color = ColorSchemeFactory.lazyColorScheme.current.lightBlue.x500
    BubbleInfo(
        Modifier.fillMaxSize().padding(horizontal = 20.dp).offset(y = top.dp),
        rememberBubbleState(color, 16.dp, 5.dp, 28.dp, null),
        viewModel
    )
}
