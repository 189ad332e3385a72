package com.google.android.gms.internal.ads

import androidx.compose.runtime.Composable
import app.theme.ColorScheme
import app.theme.ColorSchemeFactory

/** Not Google Ads code: the app's accessor of the current colour scheme, merged by the shrinker under this name. */
object ob_2 {
    @Composable
    fun a(): ColorScheme = ColorSchemeFactory.lazyColorScheme.current
}
