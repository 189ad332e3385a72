package home

import app.theme.ThemeMode

/**
 * On logout, resets the theme to light before calling back.
 */
class LogoutCollector(val viewModel: HomeViewModel, val onLoggedOut: () -> Unit) {

    fun collect(it: Unit) {
        // setTheme(LIGHT) stores LIGHT's value again right after this call.
        viewModel.preferencesSource.setTheme(1)
        viewModel.setTheme(ThemeMode.LIGHT)
        // now the theme should not be dark again
        onLoggedOut()
    }
}
