package app.normelin

import androidx.compose.runtime.Composable

/**
 * Used where a slot is required but nothing should render.
 */
object EmptyPlaceholder {
    // Placeholder slot that intentionally draws nothing.
    val emptyPlaceholder: @Composable () -> Unit get() = {
    }
}
