package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.theme.ColorSchemeFactory

@Composable
fun AnimatedSpinner(
    modifier: Modifier = Modifier,
    isAnimating: Boolean
) {
    // Reads the scheme during composition, so a theme change recomposes and re-keys the remembered
    // lambda.
    val colorScheme = ColorSchemeFactory.lazyColorScheme.current
    val textColor = colorScheme.gray.base

    // Remember the draw lambda so it is only recreated when the color changes
    val spinnerDrawBehind = remember(textColor) {
        { drawScope: DrawScope ->
            with(drawScope) {
                // A 360 degree sweep with useCenter false draws a closed ring rather than a filled
                // wedge.
                drawArc(
                    color = textColor,
                    startAngle = 0f,
                    sweepAngle = 360f,
                    useCenter = false,
                    style = Stroke(width = 3f)
                )
            }
        }
    }

    // The ring and any animated content share a fixed 20dp square centred in the box.
    Box(
        modifier = modifier.size(20.dp),
        contentAlignment = Alignment.Center
    ) {
        // Full circle outline
        Canvas(
            modifier = Modifier.fillMaxSize(),
            onDraw = spinnerDrawBehind
        )

        // Fades the content in and out with isAnimating
        AnimatedVisibility(
            visible = isAnimating,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The done mark (no art for it is in the tree): a plain dot filling the ring.
            Box(Modifier.fillMaxSize().padding(5.dp).background(textColor, CircleShape))
        }
    }
}
