package com.lorravo.core.presentation.dialogs.ratings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color as Color2
import app.theme.ColorSchemeFactory

/**
 * Gives the container background colour from the current colour scheme for use as the rating
 * dialog background.
 */
object RatingsDialogBackground {
    @Composable
    operator fun invoke(): Color2 {
        val colorScheme = ColorSchemeFactory.lazyColorScheme
        return colorScheme.current.container.background.color
    }
}
