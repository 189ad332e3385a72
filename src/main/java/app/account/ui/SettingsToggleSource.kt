package app.account.ui

import app.theme.ThemeMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The settings the account screen switches: newsletter subscription and theme. */
interface SettingsToggleSource {
    val newsletterEnabled: StateFlow<Boolean?>
    val themeState: MutableStateFlow<ThemeMode>
    val themeOptions: List<ThemeMode>
}
