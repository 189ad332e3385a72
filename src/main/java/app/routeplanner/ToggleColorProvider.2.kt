package app.routeplanner

import androidx.compose.runtime.State

/**
 * Wraps the loading state so ButtonConfig can read it.
 */
class ToggleColorProvider(val toggle: State<Boolean>)
