/*
 * Describes a raw Lottie animation with an iteration count that defaults to looping forever; it
 * cannot act as a painter and ignores tinting.
 */
package app.compose.image

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import com.airbnb.lottie.compose.LottieConstants
import com.lorravo.core.utils.extensions.exceptions.CodeException
import kotlinx.parcelize.Parcelize

@Parcelize
data class ComposeImageAnimatedJsonResource(
    @RawRes val raw: Int,
    val iterations: Int = LottieConstants.IterateForever,
) : ComposeImage {
    @Composable
    override fun toPainter(): Painter {
        // Always throws CodeException, so callers must draw this type another way.
        throw CodeException("Lottie files don't have painters")
    }

    @Composable
    override fun withTint(color: @Composable () -> Color): ComposeImage {
        return this
    }
}
