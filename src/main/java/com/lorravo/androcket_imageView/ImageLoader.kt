package com.lorravo.androcket_imageView

import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import coil.load
import coil.request.CachePolicy
import coil.transform.CircleCropTransformation
import com.lorravo.androcket_extensions.FontUtils

/*
 * Image loading of the maker's androcket image view library (not published), written from the
 * app's calls with Coil. The context wrapper is the one of the view the image goes into.
 */

/** Shows the drawable [res] tinted with the color resource [tint] (none: untinted); null clears the image. */
fun ImageView.loadTintedImage(context: ContextWrapper, res: Int?, tint: Int?) {
    if (res == null) setImageDrawable(null) else setImageResource(res)
    ImageViewCompat.setImageTintList(this, tint?.let { ColorStateList.valueOf(FontUtils.getColor(it, context)) })
}

/** Loads [data] (a drawable resource or a URL), cropped to a circle when [circleCrop], then calls [onLoaded]. */
fun ImageView.loadImage(context: ContextWrapper, data: Any?, withCache: Boolean = true, circleCrop: Boolean = false, onLoaded: (() -> Unit)? = null) {
    load(data) {
        if (circleCrop) transformations(CircleCropTransformation())
        if (!withCache) memoryCachePolicy(CachePolicy.DISABLED).diskCachePolicy(CachePolicy.DISABLED)
        listener(onSuccess = { _, _ -> onLoaded?.invoke() })
    }
}


/** Loads [data] (see loadImage), tinted with the color resource [tint] when there is one. */
fun ImageView.load(context: ContextWrapper, data: Any?, tint: Int?) {
    loadImage(context, data)
    ImageViewCompat.setImageTintList(this, tint?.let { ColorStateList.valueOf(FontUtils.getColor(it, context)) })
}

@JvmName("load\$default")
fun loadDefault(view: ImageView, context: ContextWrapper, data: Any?, tint: Int?, mask: Int, marker: Any?) = view.load(context, data, tint)
