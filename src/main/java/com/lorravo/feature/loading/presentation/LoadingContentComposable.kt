package com.lorravo.feature.loading.presentation

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

// Tint of the offline icon in the authentication failure dialog.
val LoadingContentComposable = @Composable {
    // Resolved from the current colour scheme at composition time.
    ColorSchemeFactory.lazyColorScheme.current.red.icon
}
