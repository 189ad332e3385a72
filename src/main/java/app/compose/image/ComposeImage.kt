package app.compose.image

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Parcelable so images can be passed inside saved state or arguments.
 */
interface ComposeImage : Parcelable {
    /**
     * Return a [Painter] that can be used to paint the image
     */
    @Composable
    fun toPainter(): Painter

    /**
     * Return a new [ComposeImage] with a new tint
     */
    @Composable
    fun withTint(color: @Composable () -> Color): ComposeImage
}
