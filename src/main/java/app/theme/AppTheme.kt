/*
 * Supplies the app's theme to Compose. The AppTheme function chooses a colour scheme and keeps a
 * remembered copy in step with it. It provides that copy, the icons and the typography through
 * composition locals, then draws content inside a Surface. The AppTheme object reads the provided
 * scheme back, and isDarkTheme chooses dark mode from the app's or the system's night setting.
 */
package app.theme

import android.app.UiModeManager
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.ui2.Icons
import app.ui2.LocalIcons
import androidx.appcompat.app.AppCompatDelegate
import app.ui2.Typography.localTypography
import material.MaterialTypography

/** The theme's values as composables read them, like MaterialTheme's. */
object AppTheme {
    /** The colour scheme provided to the current composition. */
    val colors: ColorScheme
        /**
         * Reads the composition local, so it returns the scheme from the nearest enclosing
         * AppTheme call.
         */
        @Composable get() = lazyColorScheme.current
}

@Composable
fun AppTheme(
    icons: Icons = LocalIcons.current,
    typography: MaterialTypography = localTypography.current,
    colorScheme: ColorScheme = lazyColorScheme.current,
    isDarkTheme: Boolean = false,
    backgroundColor: Color? = null,
    content: @Composable () -> Unit,
) {
    // The scheme is picked on first composition only.
    val initialColorScheme = remember {
        if (isDarkTheme) {
            ColorScheme(
                darkBadge, darkButton, darkUtils, darkContainer, darkForm, darkIcon, darkPartner, darkRuler,
                darkSlider, darkSwitch, darkText, darkSocial, darkOverlay, darkBrandingPalette,
                darkLightBluePalette, darkBluePalette, darkCyanPalette, darkTurquoisePalette, darkGreenPalette,
                darkTealPalette, darkLimePalette, darkIndigoPalette, darkPurplePalette, darkVioletPalette,
                darkPinkPalette, darkRosePalette, darkRedPalette, darkYellowPalette, darkOrangePalette,
                darkGrayPalette, darkBlueGrayPalette, darkAmberPalette, darkFuchsiaPalette, darkWhite, darkBlack,
            )
        } else {
            // When not dark, the colorScheme argument is used as given, which by default is the
            // scheme already provided further up.
            colorScheme
        }
    }
    // A state-backed copy that is kept in sync with the picked scheme.
    val appColorScheme = remember { initialColorScheme.copy() }
    // Runs on every recomposition, each time with the same remembered initial scheme.
    appColorScheme.updateColorsFrom(initialColorScheme)

    // The icon and typography defaults are the current local values, so a nested AppTheme keeps
    // them unless they are passed in.
    CompositionLocalProvider(
        lazyColorScheme provides appColorScheme,
        LocalIcons provides icons,
        localTypography provides typography,
    ) {
        // An explicit backgroundColor wins; otherwise the container background of the scheme
        // provided just above is used (its screen background).
        Surface(
            color = backgroundColor ?: lazyColorScheme.current.container.screen.background,
            content = content,
        )
    }
}

@Composable
fun isDarkTheme(): Boolean {
    val uiModeManager = LocalContext.current.getSystemService(UiModeManager::class.java)
    // On API 29 and up, the AppCompat default night mode decides: -1 (follow system) defers to the
    // system setting, 2 (yes) forces dark, and any other value gives light.
    return if (Build.VERSION.SDK_INT >= 29) {
        when (AppCompatDelegate.getDefaultNightMode()) {
            -1 -> isSystemInDarkTheme()
            2 -> true
            else -> false
        }
    } else {
        // Below API 29, the system UiModeManager night mode is used instead, with auto deferring
        // to the system check.
        when (uiModeManager.nightMode) {
            UiModeManager.MODE_NIGHT_AUTO -> isSystemInDarkTheme()
            UiModeManager.MODE_NIGHT_YES -> true
            else -> false
        }
    }
}
