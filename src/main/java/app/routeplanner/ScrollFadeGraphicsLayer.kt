/*
 * Alpha drops by 0.2 for each twentieth of the screen height of progress and is clamped to 0–1.
 * The downward shift is 1.2 × 300 × (1 − alpha).
 */
package app.routeplanner

import androidx.compose.ui.graphics.GraphicsLayerScope
import app.ui.components2.StateHolder
import utils.ScreenUtils

// Fades the layer out and slides it as the progress grows.
class ScrollFadeGraphicsLayer(val state: StateHolder) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphics: GraphicsLayerScope) {

        val fadeRange = (ScreenUtils.screenHeight / 20)
        val alphaDropRate = 0.20f

        val progress = state.state.value
        // With a screen height of 2000, fadeRange is 100, and a progress of 250 gives an alpha of
        // 0.5 and a shift of 180.
        val fadeToAlpha = 1 - (progress.toFloat() / fadeRange * alphaDropRate).coerceAtLeast(0f)
            .coerceAtMost(1f)


        val smoothRamp = (300 * fadeToAlpha - 300)

        graphics.translationY = (Math.abs(smoothRamp)) * 1.2f
        graphics.alpha = fadeToAlpha
    }
}
