/*
 * Default value factory for the image-loader composition local. It always returns null.
 */
package app.ui.image

import coil.ImageLoader

internal class NullProvider : () -> ImageLoader? {
    companion object {
        val Instance = NullProvider()
    }
    override fun invoke(): ImageLoader? = null
}
