package app.webview.screen

import androidx.compose.runtime.Composable

/**
 * Holds one shared lambda so every status view reuses the same instance.
 */
object WebViewComposables {

    /** Empty content for the status view */
    val composableContent: @Composable () -> Unit = { /* Intentionally empty */ }
}
