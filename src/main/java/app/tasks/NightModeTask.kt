package app.tasks

import androidx.appcompat.app.AppCompatDelegate

/**
 * Applies a night mode to the app's own screens (AppCompat), beside the system UiModeManager.
 */
object NightModeTask {
    fun apply(nightMode: Int) = AppCompatDelegate.setDefaultNightMode(nightMode)
}
