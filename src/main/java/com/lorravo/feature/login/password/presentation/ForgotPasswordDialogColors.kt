/*
 * Gives the forgot-password lock icon its tint from the theme's primary icon colour.
 */
package com.lorravo.feature.login.password.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.lazyColorScheme

object ForgotPasswordDialogColors {
    val iconColor: @Composable () -> Color = {
        lazyColorScheme.current.icon.primary.color
    }
}
