package com.lorravo.androcket_extensions

import android.graphics.Typeface

/*
 * Text helpers of the maker's androcket extensions library (not published), written from the
 * app's calls (FontExtensions.x(...) from Java).
 */
object FontExtensions {
    /** The typeface of the font family [family] (such as "sans-serif-medium"). */
    @JvmStatic fun toTypeface(family: String): Typeface? = Typeface.create(family, Typeface.NORMAL)
}
