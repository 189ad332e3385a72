package com.adapty

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * The app's own colour helpers that the shrinker merged under this package name: each hands back the
 * theme colour it is given, with or without the composer that read it.
 */
object a_2 {
    fun a(color: Color): Color = color

    @Suppress("UNUSED_PARAMETER")
    fun a(composer: Composer, color: Color): Color = color
}
