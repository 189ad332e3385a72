package app.account.ui

import app.theme.ThemeMode

/** Receives the theme picked in the settings. */
interface ThemeListener {
    fun setTheme(theme: ThemeMode)
}
