/*
 * Reads and writes the app theme as an int under one key, defaulting to 1.
 */
package app.cache

import app.core2.AppGlobals
import app.drawing.PrefsHelper

class ThemePreferences {

    fun getTheme(): Int {
        return PrefsHelper.getInt(AppGlobals.prefs, "THEME", 1)
    }

    fun setTheme(theme: Int) = AppGlobals.prefs.edit().putInt("THEME", theme).apply()
}
