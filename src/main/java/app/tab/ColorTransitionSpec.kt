package app.tab

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Holds the color transition animation for tab content colors.
 */
object ColorTransitionSpec {

    /**
     * Defines the animation specification for color transitions.
     *
     * @return FiniteAnimationSpec<Color> The animation specification for color transitions.
     */
    val spec: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Color> = {
        when {
            // Specify animation spec when transitioning to selected
            false isTransitioningTo true ->
                tween(
                    durationMillis = 150,
                    delayMillis = 100,
                    easing = LinearEasing,
                )
            // Specify animation spec for all other transitions
            else ->
                tween(
                    durationMillis = 100,
                    delayMillis = 0,
                    easing = LinearEasing,
                )
        }
    }
}
