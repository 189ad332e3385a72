/*
 * Graphics-layer callback that passes 18 times the state's a() value to E, or 18 when state or its
 * inner state is null.
 */
package app.ui

import androidx.compose.material3.a0_2
import androidx.compose.ui.graphics.GraphicsLayerScope

class AlphaFromStateLambda(val state: a0_2?) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layerScope: GraphicsLayerScope) {
        layerScope.E(
            state?.state?.let { 18f * it.a() } ?: 18f)
    }
}
