/*
 * Shows one pager photo filling a black box, fitted inside its bounds. Double-tap zoom is kept in
 * a remembered float scale and applied through graphicsLayer.
 */
package ui.charges

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import app.compose.image.UrlIllustration
import app.gallery.upload.PagerPhotoViewModel
import app.theme.ColorSchemeFactory
import app.ui.ImageContent

@Composable
fun ContentPagerPhoto(
    viewModel: PagerPhotoViewModel
) {
    // Scale starts at 1 and the double-tap handler only ever sets it to 1, 2, 3 or 4: taps take it
    // from 1 to 2, 3 and 4, and the next tap at 4 resets it to 1.
    var scale by remember { mutableFloatStateOf(1f) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorSchemeFactory.lazyColorScheme.current.black.main, RectangleShape)
    ) {
        ImageContent(
            image = UrlIllustration(viewModel.photo, null),
            imageModifier = Modifier
                .fillMaxSize()
                .graphicsLayer(
                    scaleX = scale.coerceAtMost(4f).coerceAtLeast(0.5f),
                    scaleY = scale.coerceAtMost(4f).coerceAtLeast(0.5f)
                )
                .pointerInput(Unit) {
                    // Each double tap zooms in one step, wrapping back to 1x after 4x
                    detectTapGestures(
                        onDoubleTap = {
                            if (scale >= 4f) scale = 1f else scale += 1f
                        }
                    )
                },
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize(),
            contentScale = ContentScale.Fit
        )
    }
}
