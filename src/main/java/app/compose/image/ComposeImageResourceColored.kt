/*
 * Pairs a drawable resource id with an optional composable tint; toPainter paints only the
 * drawable and leaves the tint on the field for the code that draws it.
 */
package app.compose.image

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import kotlinx.parcelize.Parcelize

@Parcelize
data class ComposeImageResourceColored(
    @DrawableRes val drawable: Int,
    val tint: (@Composable () -> Color)?,
) : ComposeImage {
    /**
     * Takes the color first and only swaps the argument order for the primary constructor.
     */
    constructor(lazyColor: @Composable () -> Color, @DrawableRes id: Int) : this(id, lazyColor)

    companion object {
        /** The [icon] drawn in [defaultColor]. */
        operator fun invoke(@DrawableRes icon: Int, defaultColor: @Composable () -> Color) = ComposeImageResourceColored(icon, defaultColor)
    }

    @Composable
    override fun toPainter(): Painter {
        return painterResource(drawable)
    }

    @Composable
    override fun withTint(color: @Composable () -> Color): ComposeImage {
        // copy keeps the drawable id and replaces only the tint.
        return copy(tint = color)
    }
}
