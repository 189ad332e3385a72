/*
 * Fetches an image through Coil's shared image loader, optionally sized and given per-corner
 * rounding, and can turn the result into a Bitmap. downloadBitmap hands its arguments to
 * downloadDrawable and turns the returned drawable into a bitmap at the given size. Both functions
 * suspend, so they run inside a coroutine.
 */
package app.compose.image

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import app.core2.AppGlobals
import app.core2.FourCornerCurvature
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

suspend fun downloadBitmap(
    url: String?,
    width: Int,
    height: Int,
    shape: FourCornerCurvature?
): android.graphics.Bitmap? {
    val drawable = downloadDrawable(url, width, height, shape)
    // When the load fails or gives no drawable, the null passes straight through, so the caller
    // gets null.
    return drawable?.toBitmap(width, height)
}

suspend fun downloadDrawable(
    url: String?,
    width: Int?,
    height: Int?,
    shape: FourCornerCurvature?
): Drawable? {
    val loader = Coil.imageLoader(AppGlobals.getApplication())
    val request = ImageRequest.Builder(AppGlobals.getApplication())
        .data(url)
        .apply {
            // Size is set only when both dimensions are given; otherwise Coil chooses the size
            // itself.
            if(width != null && height != null) {
                size(width = width, height = height)
            }
            shape?.run {
                transformations(RoundedCornersTransformation(topLeft, topRight, bottomLeft, bottomRight))
            }
        }
        .allowHardware(false)
        .build()
    return loader.execute(request).drawable
}
