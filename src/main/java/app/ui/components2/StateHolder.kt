package app.ui.components2

/**
 * Holds a single state object.
 */
class StateHolder(val state: androidx.compose.foundation.ScrollState)
