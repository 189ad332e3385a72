/*
 * Draws a looping shimmer placeholder as a box filled with a moving diagonal gradient in the
 * theme's placeholder colour. An infinite transition moves a value from 0 to 2000 every 600 ms and
 * then jumps back to 0. Both ends of the gradient line ride on that value, so the band slides to
 * the right and restarts.
 */
package app.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.theme.ColorScheme

/**
 * The nine alphas rise from 0.1 to 0.9 and fall back, which makes a bright stripe in the middle of
 * a 400-unit-wide gradient running from (v−400, 0) to (v, 180). For example, at v = 1000 the
 * stripe spans x from 600 to 1000. Under the default clamp tile mode, areas outside that span keep
 * the 0.1 end colour.
 */
val shimmerContent: @Composable () -> Unit = {

    val target = 1000f + 1000f
    val shimmerColors = listOf(
        Color(ColorScheme.placeholder.value).copy(alpha = 0.1f),
        Color(ColorScheme.placeholder.value).copy(alpha = 0.3f),
        Color(ColorScheme.placeholder.value).copy(alpha = 0.5f),
        Color(ColorScheme.placeholder.value).copy(alpha = 0.7f),
        Color(ColorScheme.placeholder.value).copy(alpha = 0.9f),
        Color(ColorScheme.placeholder.value).copy(alpha = 0.7f),
        Color(ColorScheme.placeholder.value).copy(alpha = 0.5f),
        Color(ColorScheme.placeholder.value).copy(alpha = 0.3f),
        Color(ColorScheme.placeholder.value).copy(alpha = 0.1f)
    )

    val transition = rememberInfiniteTransition(label = "transition")

    val translateAnimation = transition.animateFloat(
        initialValue = 0f,
        targetValue = target,
        animationSpec = infiniteRepeatable(
            tween(600, easing = LinearEasing),
            RepeatMode.Restart
        ), label = "translateAnimation"
    )

    Box(
        modifier = Modifier.background(
            brush = Brush.linearGradient(
                colors = shimmerColors,
                start = Offset(translateAnimation.value - 400f, 0f),
                end = Offset(translateAnimation.value, 180f)
            )
        )
    )
}
