package app.ui.compose

import text.Text

/** What a sheet's floating button shows: its label. */
class FloatingActionButtonState(val text: Text)
