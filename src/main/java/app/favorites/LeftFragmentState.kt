package app.favorites

/** A pane that can stand on the left of the search map: favorites or the pool list. */
sealed interface LeftFragmentState
