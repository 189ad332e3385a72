package components

/** What an input field shows: its current text. */
data class FieldState(val text: String)
