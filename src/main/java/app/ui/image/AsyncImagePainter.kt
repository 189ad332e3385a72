package app.ui.image

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import app.compose.image.LoadStateObserver
import coil.Coil
import coil.request.ImageRequest

/**
 * The painter is remembered once per call site. Later loader and request changes reach it through
 * the update calls, not by recreating it.
 */
@Composable
fun rememberAsyncImagePainter(
    model: Any?,
    onExecute: LoadStateObserver? = null,
): AsyncImagePainter {
    // Fall back to the shared image loader when none is provided.
    val imageLoader = ImageLoaderDefaults.LocalImageLoader.current ?: Coil.imageLoader(LocalContext.current)
    // Create or update the image request.
    val request = model.asRequest(LocalContext.current)

    // Create and remember the painter.
    val painter = remember { AsyncImagePainter(request, imageLoader) }
    // These properties are reassigned on every recomposition, so values set elsewhere are
    // overwritten here.
    return painter.apply {
        this.transform = AsyncImagePainter.DefaultTransform
        this.onExecute = onExecute
        this.contentScale = ContentScale.Fit
        this.filterQuality = FilterQuality.Low
        isPreview = LocalInspectionMode.current
        updateImageLoader(imageLoader)
        updateRequest(request)
        onRemembered()
    }
}

/**
 * Converts this model into an [ImageRequest] and rejects request data of type
 * [ImageRequest.Builder], [ImageBitmap], [ImageVector] or [Painter].
 */
private fun Any?.asRequest(context: Context): ImageRequest {
    // Convert this into an ImageRequest.
    val request = when (this) {
        is ImageRequest -> this
        else -> ImageRequest.Builder(context).data(this).build()
    }

    // Data that is already drawable, or an unbuilt builder, is rejected. Builder data means
    // build() was not called.
    when (request.data) {
        is ImageRequest.Builder -> throw IllegalArgumentException(
            "Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?")
        is ImageBitmap -> unsupportedData("ImageBitmap")
        is ImageVector -> unsupportedData("ImageVector")
        is Painter -> unsupportedData("Painter")
    }

    // require throws IllegalArgumentException for any request that already has a target.
    require(request.target == null) { "request.target must be null." }

    return request
}
