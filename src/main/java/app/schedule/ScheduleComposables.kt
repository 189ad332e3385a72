/*
 * Holds a composable for an animated-visibility scope that fills its available space with a
 * pill-shaped box painted with a horizontal two-color gradient.
 */
package app.schedule

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object ScheduleComposables {

    /**
     * RoundedCornerShape(50) is a percentage, so each corner takes half of the shorter side and a
     * wide box becomes a pill. Clipping comes before the background so the gradient follows that
     * shape, and an end x of positive infinity stretches the gradient across the full width.
     */
    val scheduleTransition: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(50))
                .background(
                    Brush.linearGradient(
                        colors = listOf(
                            Color(0xFF04DEAE),
                            Color(0xFF28B7EC)
                        ),
                        start = Offset(0f, 0f),
                        end = Offset(Float.POSITIVE_INFINITY, 0f)
                    )
                )
                .fillMaxSize()
        )
    }
}
