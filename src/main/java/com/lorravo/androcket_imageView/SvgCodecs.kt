/*
 * This is Glide plumbing for SVG. SvgStreamDecoder parses an input stream into an SVG, and
 * SvgDrawableTranscoder then renders that SVG to a PictureDrawable that an image view can show.
 */
package com.lorravo.androcket_imageView

import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

/** Renders a decoded SVG to a picture drawable. */
object SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {
    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<PictureDrawable> =
        SimpleResource(PictureDrawable(toTranscode.get().renderToPicture()))
}

/** Parses an SVG document from a stream. */
class SvgStreamDecoder : ResourceDecoder<InputStream, SVG> {
    /**
     * Accepts every stream, so the decoder is tried on any input it is registered for.
     */
    override fun handles(source: InputStream, options: Options) = true

    /**
     * The requested width and height are not used when parsing.
     */
    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG> =
        try {
            SimpleResource(SVG.getFromInputStream(source))
        } catch (e: SVGParseException) {
            // Parse errors are rethrown as IOException, the exception decode declares, so Glide
            // treats them as a failed load.
            throw IOException(e)
        }
}
