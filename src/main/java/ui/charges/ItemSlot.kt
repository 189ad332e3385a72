/*
 * Casts carousel content to PagerPhotoViewModel, which smart-casts it for ContentPagerPhoto. Other
 * types throw.
 */
package ui.charges

import androidx.compose.runtime.Composable
import app.gallery.upload.PagerPhotoViewModel
import carousel.CarouselItemContent

object ItemSlot {

    @Composable
    operator fun invoke(content: CarouselItemContent) {
        content as PagerPhotoViewModel
        ContentPagerPhoto(content)
    }
}
