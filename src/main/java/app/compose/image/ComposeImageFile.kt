/*
 * Shows an image loaded from a file on disk through Coil's remembered async painter; tinting is
 * not supported, so withTint returns the same instance.
 */
package app.compose.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.rememberAsyncImagePainter
import kotlinx.parcelize.Parcelize
import java.io.File

@Parcelize
data class ComposeImageFile(
    val file: File
): ComposeImage {
    @Composable
    override fun toPainter(): Painter {
        return rememberAsyncImagePainter(file)
    }

    @Composable
    override fun withTint(color: @Composable () -> Color): ComposeImage {
        return this
    }
}
