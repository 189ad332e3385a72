/*
 * Registers SVG support with Glide. Input streams are decoded into SVG objects by
 * SvgStreamDecoder, and those are turned into PictureDrawable by SvgDrawableTranscoder so views
 * can display them. Manifest parsing is switched off, so Glide does not scan the manifest for
 * legacy modules.
 */
package com.lorravo.androcket_imageView;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

public final class SVGModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.register(SVG.class, PictureDrawable.class,
                SvgDrawableTranscoder.INSTANCE);
        // append places this decoder after any InputStream decoders already registered for the SVG
        // type, so earlier ones are tried first.
        registry.append(InputStream.class, SVG.class, new SvgStreamDecoder());
    }
}
