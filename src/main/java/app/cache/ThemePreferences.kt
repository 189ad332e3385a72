package app.cache

import app.core2.AppGlobals
import app.drawing.PreferenceUtils

object ThemePreferences {

    /**
     * When no theme has been stored, 1 is returned.
     */
    fun getTheme(): Int {
        return PreferenceUtils.getInt(AppGlobals.prefs, "THEME", 1)
    }
}
