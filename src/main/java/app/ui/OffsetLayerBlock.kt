/*
 * Graphics-layer block that slides a page horizontally by the shared offset's x times direction,
 * mirrored for pages that are not the transition target.
 */
package app.ui

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope

class OffsetLayerBlock(
    val pageState: Transition<Int>,
    val pageIndex: Int,
    val direction: Int,
    val offsetState: State<Offset>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        // With x = 30 and direction = -1, the target page gets -30 and the other pages get 30.
        scope.translationX = if (pageState.targetState == pageIndex) offsetState.value.x * direction
        else -offsetState.value.x * direction
    }
}
