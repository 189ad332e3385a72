/*
 * Supplies the Apple dialog's background colour as a composable lambda, so the theme's color
 * scheme is read during composition.
 */
package com.lorravo.feature.login.apple.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.lazyColorScheme

// ----- object -----

object AppleDialogColors {
    val backgroundColor: @Composable () -> Color = {
        lazyColorScheme.current.container.container.badge.color
    }
}
