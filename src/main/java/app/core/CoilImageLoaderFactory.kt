/*
 * Gives Coil an image loader that uses the application context, crossfades loaded images and
 * decodes SVG files through an added SvgDecoder factory.
 */
package app.core

import android.app.Application
import coil.ComponentRegistry
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.SvgDecoder

class CoilImageLoaderFactory(private val app: Application) : ImageLoaderFactory {




    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(context = app)
            .crossfade(true)
            .apply {
                this.components(
                    ComponentRegistry.Builder()
                        .add(SvgDecoder.Factory())
                        .build()
                )
            }.build()
    }
}
