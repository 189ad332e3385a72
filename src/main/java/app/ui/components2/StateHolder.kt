package app.ui.components2

/**
 * Holds a single state object.
 */
class StateHolder(val state: h0.v1_2)
