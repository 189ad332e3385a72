/*
 * Shows one image centred in a Box and picks how to draw it by its runtime type. An animated JSON
 * resource plays through Lottie. Any other image becomes a painter drawn with an optional colour
 * filter. A network image can also get a shimmer placeholder, emitted first so it sits beneath the
 * image, and a badge can be overlaid at the top-end corner.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import badge.BadgeView as BadgeIcon
import badge.BadgeIconProvider
import badge.BadgeGreenDot as ChargeIconProvider
import badge.BadgePinkAnimated as CraneIconProvider
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import app.compose.image.ComposeImage
import app.compose.image.ComposeImageResourceColored as DrawableImage
import app.compose.image.ComposeImageAnimatedJsonResource as LottieImage
import app.compose.image.UrlIllustration as NetworkImage

@Composable
fun ImageContent(
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    image: ComposeImage,
    autoPlay: Boolean = true,
    badge: BadgeIconProvider? = null,
    contentScale: ContentScale = ContentScale.Fit,
    text: String = "",
    tint: Color? = null
) {
    Box(modifier, contentAlignment = Alignment.Center) {
        if (image is NetworkImage) {
            // Collecting the loaded flag as state makes any change to it recompose this block, so
            // the placeholder condition is checked again.
            val loaded = image.loaded.collectAsState()
            if (image.url == null || loaded.value) ShimmerPlaceholder(imageModifier)
        }
        when (image) {
            is LottieImage -> {
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(image.raw))
                // Progress advances only while autoPlay is true and repeats image.iterations
                // times; Immediately stops at once when playback is turned off instead of
                // finishing the current iteration.
                val progress = animateLottieCompositionAsState(
                    composition,
                    isPlaying = autoPlay,
                    iterations = image.iterations,
                    cancellationBehavior = LottieCancellationBehavior.Immediately
                )
                LottieAnimation(
                    composition = composition,
                    progress = { progress.value },
                    modifier = imageModifier
                )
            }
            else -> {
                val painter = image.toPainter()
                // A network tint wins over a drawable tint
                val colorFilter = tint?.let { ColorFilter.tint(it, BlendMode.SrcAtop) } ?: (image as? NetworkImage)?.tint?.let {
                    ColorFilter.tint(it(), BlendMode.SrcAtop)
                } ?: (image as? DrawableImage)?.tint?.let {
                    ColorFilter.tint(it(), BlendMode.SrcAtop)
                }
                Image(
                    painter,
                    text,
                    imageModifier,
                    contentScale = contentScale,
                    colorFilter = colorFilter
                )
            }
        }
        if (badge != null) {
            // CraneIconProvider badges get 20 dp, ChargeIconProvider badges 16 dp and any other
            // provider 14 dp.
            val imageSize = when (badge) {
                is CraneIconProvider -> 20
                is ChargeIconProvider -> 16
                else -> 14
            }.dp
            // The badge is pinned to the top-end corner, then shifted 8 dp right and 2 dp up so it
            // overhangs the image edge.
            BadgeIcon(
                Modifier.align(Alignment.TopEnd).size(imageSize).offset(8.dp, (-2).dp),
                badge
            )
        }
    }
}
