/*
 * Renders a full-size confetti view with one party, and every setting of that party is read from a
 * ParcelableSettings value. The settings fields map onto particle lifetime, size, colors, speed,
 * fade and emitter timing.
 */
package app.layout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Size

import java.util.concurrent.TimeUnit

@Composable
fun drawChart(modifier: Modifier = Modifier, style: ParcelableSettings) {

    // latitude is converted to Long and used as each particle's lifetime.
    val timeToLive = style.latitude.toLong()
    val points = listOf(Size(style.zoom))

    // The emitter runs for longitude milliseconds and releases at most count particles over that
    // span.
    val emitter = Emitter(style.longitude.toLong(), TimeUnit.MILLISECONDS).max(style.count)

    val leftTop = Position.Relative(0.0, 0.0)
    val nextToLeftTop = Position.Relative(1.5, 0.0)
    // Particles spawn along the top edge, from the left corner to 1.5 widths across, so part of
    // that range lies past the right edge.
    val bounds2D = leftTop.between(nextToLeftTop)

    val pixels = style.items
    val enabled = style.enabled
    val scale = style.scale
    val rotation = style.rotation
    val emitters = listOf(
        Party(
            speed = scale,
            maxSpeed = rotation,
            size = points,
            colors = pixels,
            timeToLive = timeToLive,
            fadeOutEnabled = enabled,
            position = bounds2D,
            emitter = emitter
        )
    )


    KonfettiView(modifier = modifier.fillMaxSize(), parties = emitters)
}
