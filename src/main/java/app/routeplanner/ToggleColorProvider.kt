/*
 * Color callback that reads the toggle on each call. It returns the switch control background when
 * the toggle is on and medium gray when it is off.
 */
package app.routeplanner

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

class ToggleColorProvider(val toggle: State<Boolean>) : () -> Color {
    override fun invoke() =
        ColorSchemeFactory.create().run {
            if (toggle.value)
                switchControl.background
            else gray.medium
        }
}
