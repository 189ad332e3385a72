/*
 * Passes each Coil painter state to the owning UrlIllustration's loaded flow: true on Loading,
 * false on Empty, Error or Success.
 */
package app.compose.image

import coil.compose.AsyncImagePainter

class LoadStateObserver(val owner: UrlIllustration): (AsyncImagePainter.State) -> Unit {
    override fun invoke(it: AsyncImagePainter.State) {
        if (it is AsyncImagePainter.State.Loading) {
            owner.loaded.value = true
        }
        else if (it is AsyncImagePainter.State.Empty || it is AsyncImagePainter.State.Error || it is AsyncImagePainter.State.Success) {
            owner.loaded.value = false
        }
    }
}
