/*
 * Holds Inter typefaces loaded through FontLoader with the application context, which must be
 * available when a font is first read.
 */
package app.ui2

import app.core2.AppGlobals
import com.norvirio.android.R
import typeface.FontLoader

/**
 * Inter font variants, each loaded lazily on first access.
 */
internal object InterFonts {

    val interMedium by lazy {
        FontLoader.load(AppGlobals.application, R.font.inter_medium)
    }

    val interSemibold by lazy {
        FontLoader.load(AppGlobals.application, R.font.inter_semibold)
    }

    val interBold by lazy {
        FontLoader.load(AppGlobals.application, R.font.inter_bold)
    }
}
