/*
 * Read-only values the screen draws: a title and an empty-state message.
 */
package app.normelin

import app.ui.StatusMessage
import text.Text

interface NormeLinUiState {

    val title: Text

    val emptyState: StatusMessage
}
