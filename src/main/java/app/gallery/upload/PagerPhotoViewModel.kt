package app.gallery.upload

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory
import carousel.CarouselItemContent

/** One page of the photo pager: the photo's URL, on the black background the pager draws behind it. */
class PagerPhotoViewModel(val photo: String) : CarouselItemContent() {
    override fun content(): @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.black.main }
}
