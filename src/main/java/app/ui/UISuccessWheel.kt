/*
 * Draws a progress ring: a full circle as the track, with an arc over it that grows from the top.
 * When the composable first appears, the arc grows from zero to the share of the circle set by
 * progress.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import app.theme.ColorScheme

@Composable
fun UISuccessWheel(
    modifier: Modifier = Modifier,
    progress: Float
) {
    val animationProgress = remember { Animatable(0f) }

    // The key is the remembered Animatable and never changes, so the grow animation runs only once
    // per entry into composition.
    LaunchedEffect(animationProgress) {
        animationProgress.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = 2000)
        )
    }

    val gray = ColorScheme.green
    val accent = ColorScheme.form

    Canvas(
        modifier = modifier
    ) {
        drawArc(
            color = gray,
            startAngle = -90f,
            sweepAngle = 360f,
            useCenter = false,
            style = Stroke(10f)
        )

        // For example, progress 0.75 with the animation halfway done (0.5) sweeps 135°. Once the
        // animation ends, a new progress value moves the arc at once, without animating.
        val sweepAngle = animationProgress.value * (progress * 360f)
        drawArc(
            color = accent,
            startAngle = -90f,
            sweepAngle = sweepAngle,
            useCenter = false,
            style = Stroke(width = 10f, cap = StrokeCap.Round)
        )
    }
}
