package com.lorravo.androcket_core

import android.graphics.Typeface

/*
 * The typeface holder of the maker's androcket core library (not published), written from the
 * app's calls. While no typeface is set, the views keep the platform font.
 */
object FontManager {
    var typeface: Typeface? = null

    @JvmStatic fun defaultTypeface(): Typeface? = typeface
    @JvmStatic fun regularTypeface(): Typeface? = typeface
}

/** Java callers reach it both as `CoreFonts.INSTANCE` and as `CoreFonts.Companion`. */
class CoreFonts {
    companion object {
        @JvmField val INSTANCE: Companion = this
        @JvmField val fontManager = FontManager

        val typeface: Typeface? get() = FontManager.typeface
    }
}
